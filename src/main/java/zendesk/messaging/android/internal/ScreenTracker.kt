/*
 * Which messaging screens are showing; a screen leaves the set when it is destroyed.
 */
package zendesk.messaging.android.internal

enum class Screen { CONVERSATIONS_LIST }

object ScreenTracker {
    val activeScreens: MutableSet<Screen> = java.util.concurrent.CopyOnWriteArraySet()
}
