/*
 * The deaths' sounds, played while Game.sound is on.
 */
package Main;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundPlayer
{
    private Player player;

    /**
     * Plays the sound of that death.
     */
    public void play(int death)
    {
        if (!Game.sound)
            return;
        try
        {
            if (player != null)
                player.close();
            player = Manager.createPlayer(getClass().getResourceAsStream("/death" + death + ".wav"),
                    "audio/x-wav");
            player.start();
        }
        catch (Exception e)
        {
            // A phone that cannot play it goes on without the sound.
        }
    }
}
