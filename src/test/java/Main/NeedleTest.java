/*
 * Drives the needle screen and the death choice: the hand moved by held keys, needles stuck and
 * pulled out, a death picked with wrapping direction keys, and that death's animation and sound.
 */
package Main;

import org.junit.Test;

import static org.junit.Assert.*;

public class NeedleTest extends Phone
{
    @Test
    public void stickingTheNeedles() throws Exception
    {
        toClothes();
        key(FIRE);
        waitFor(game.mn_needles);
        assertEquals("Pull out", canvas.s1);
        game.needles[0] = 0;
        // The hand starts at (64, 64), off every spot.
        key(FIRE);
        assertEquals(0, game.needles[0]);
        // A held key moves it, faster after six ticks, until it is let go.
        canvas.keyPressed(UP);
        Thread.sleep(250);
        int y1 = hand()[1];
        Thread.sleep(500);
        int y2 = hand()[1];
        canvas.keyReleased(UP);
        // In the first 250 ms the hand moves 64 - y1; the next 500 ms, twice as long, must cover
        // more than twice that, so the speed has risen.
        assertTrue(y1 - y2 > 2 * (64 - y1));
        // After the release, 100 ms lets the last tick pass; 200 ms more must leave the hand
        // still.
        Thread.sleep(100);
        int y3 = hand()[1];
        Thread.sleep(200);
        assertEquals(y3, hand()[1]);
        holdUntil(DOWN, 58);
        key(FIRE);
        assertEquals(11, game.needles[0]);
        // SOFT pulls a needle out, so the two FIREs leave the screen in place; the next one, as in
        // toDeaths, moves on to the death choice.
        key(SOFT);
        key(FIRE);
        key(FIRE);
        shows(game.mn_needles);
        key(FIRE);
        waitFor(game.mn_death);
        key(BACK);
        shows(game.mn_needles);
        key(BACK);
        waitFor(game.mn_clothes);
        key(BACK);
        key(BACK);
        key(BACK);
        shows(game.menu);
    }

    @Test
    public void choosingTheDeath() throws Exception
    {
        toDeaths();
        // Steps RIGHT until the choice is 0, tracking it in death, since the choice stays from one
        // visit to the next.
        while (death != 0)
        {
            key(RIGHT);
            death = (death + 1) % 5;
        }
        // 0 -LEFT- 4 -UP- 2 -RIGHT- 3 -DOWN- 0 -RIGHT- 1 -UP- 4
        int[] keys = {LEFT, UP, RIGHT, DOWN, RIGHT, UP};
        for (int i = 0; i < keys.length; i++)
            key(keys[i]);
        death = 4;
        // The chosen one, the shotgun at the bottom right, blinks.
        assertEquals(0x806040, pixel(70, 80));
        Thread.sleep(700);
        assertTrue(pixel(70, 80) != 0x806040);
        key(FIRE);
        assertEquals(4, game.deathani);
        shows(game.mn_deathani);
        waitFor(game.mn_deathscreen);
        leaveDeathScreen();
    }

    @Test
    public void theDeathPlaysOut() throws Exception
    {
        final int[] asked = {-1};
        SoundPlayer sound = game.soundp;
        // Records which death is asked for, then still plays it.
        game.soundp = new SoundPlayer()
        {
            public void play(int d)
            {
                asked[0] = d;
                super.play(d);
            }
        };
        toDeaths();
        while (death != 1)
        {
            key(RIGHT);
            death = (death + 1) % 5;
        }
        long start = System.currentTimeMillis();
        key(FIRE);
        // Restored at once, so that other tests use the game's own player.
        game.soundp = sound;
        assertEquals(1, asked[0]);
        // Four frames of the sheet, a quarter of a second each, each a little lighter.
        int[] frames = {0xff8000, 0xffa828, 0xffd050, 0xfff878};
        for (int i = 0; i < 4; i++)
        {
            // Samples 140 ms into each 250 ms frame, away from the changes between frames.
            Thread.sleep(start + 140 + 250 * i - System.currentTimeMillis());
            assertEquals(frames[i], pixel(64, 64));
        }
        waitFor(game.mn_deathscreen);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // The fuel death's picture at (0, 3).
        assertEquals(0xff8000, pixel(1, 4));
        leaveDeathScreen();
    }
}
