/*
 * Contract for controlling playback and reporting its running state and title.
 */
package app.player;

public interface PlayerControls {
    void start();

    void pause();

    boolean isPlaying();

    void stop();

    void release();

    String getTitle();
}
