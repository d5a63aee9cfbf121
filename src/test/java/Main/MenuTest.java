/*
 * Checks the main menu: every screen built at start, a second startApp keeping the menu, entries
 * wrapping both ways, and the credits closed by any key.
 */
package Main;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class MenuTest extends Phone
{
    @Test
    public void startBuildsEveryScreenAndAResumeGoesOn() throws Exception
    {
        GameScreen[] screens = {game.mn_curse, game.mn_name, game.mn_gender, game.mn_clothes,
                game.mn_needles, game.mn_death, game.mn_deathani, game.mn_deathscreen,
                game.credits, game.help};
        for (int i = 0; i < screens.length; i++)
            assertNotNull(screens[i]);
        assertNotNull(game.soundp);
        // The background has taken the title's place.
        assertEquals(0x303048, pixel(0, 0));
        game.startApp();
        Thread.sleep(300);
        shows(game.menu);
    }

    @Test
    public void upAndDownWrapAndFireOpensTheEntry() throws Exception
    {
        select(0);
        // Five entries, so two UPs from 0 wrap to 3, the credits; the DOWNs below bring the choice
        // back to 0.
        key(UP);
        key(UP);
        key(FIRE);
        shows(game.credits);
        key(FIRE);
        key(DOWN);
        key(DOWN);
        key(FIRE);
        shows(game.mn_name);
        key(BACK);
        shows(game.menu);
        // UP from 0 picks the last entry, which ends the game; restart starts it again for the
        // other tests.
        key(UP);
        key(FIRE);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
        restart();
    }

    @Test
    public void creditsShowOverTheBackgroundTillAnyKey() throws Exception
    {
        open(3);
        shows(game.credits);
        assertEquals(0x303048, pixel(0, 0));
        key('5');
        shows(game.menu);
    }
}
