// Stand-in for the B4X DateUtils module: the app only declares it.
package b4a.example;

public class dateutils {
}
