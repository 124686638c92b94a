// Stand-in for Carpet's extension interface.
package carpet;

public interface CarpetExtension {
    default void onGameStarted() { }
}
