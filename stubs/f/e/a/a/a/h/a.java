package f.e.a.a.a.h;

/** Stand-in for the list-adapter library's multi-type item (not on Maven Central): a() is the item's view type. */
public interface a {
    int a();
}
