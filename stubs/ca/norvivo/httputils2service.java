// Stand-in for the B4X library module httputils2service: the app only declares it.
package ca.norvivo;

public class httputils2service {
}
