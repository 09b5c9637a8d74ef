/*
 * Holds one shared static world name, starting as Unknown_Server.
 */
package mileza.remembermytext.setup;

public class ChatSessionTracker {
    public static String activeWorldName = "Unknown_Server";
}
