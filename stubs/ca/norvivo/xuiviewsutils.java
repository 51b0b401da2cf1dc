// Stand-in for the B4X library module xuiviewsutils: the app only declares it.
package ca.norvivo;

public class xuiviewsutils {
}
