// Stand-in for the library type the project's ReactHost code names z6.e_2: a ReactHost's dev support, whose
// JS inspector connection the host code stops and starts.
package z6;

public interface e_2 {
    void stopInspector();

    void startInspector();
}
