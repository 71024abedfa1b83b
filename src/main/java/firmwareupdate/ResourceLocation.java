/*
 * Four constants naming kinds of resource location: internal, URL, URI or file.
 */
package firmwareupdate;

public enum ResourceLocation {
    INTERNAL,
    URL,
    URI,
    FILE,
}
