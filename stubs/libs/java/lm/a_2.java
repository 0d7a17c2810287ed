// Stand-in for the library type the project's ReactHost code names lm.a_2: the listener a ReactHost calls
// before it is destroyed. The project only names the type.
package lm;

public interface a_2 {
}
