// Stand-in for the library type the project's ReactHost code names l7.a_2: the default back-button handler a
// ReactHost is resumed with. The project only names the type.
package l7;

public interface a_2 {
}
