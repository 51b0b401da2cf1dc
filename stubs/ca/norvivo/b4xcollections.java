// Stand-in for the B4X library module b4xcollections: the app only declares it.
package ca.norvivo;

public class b4xcollections {
}
