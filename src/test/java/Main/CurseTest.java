/*
 * Checks the curse code through the running game: the death screen shows makeCurse's code after
 * its two-second wait, the menu's curse entry rebuilds a doll from a typed code, and applyCurse
 * restores extreme dolls and refuses any wrong code without touching the doll.
 */
package Main;

import org.junit.Test;

import static org.junit.Assert.*;

public class CurseTest extends Phone
{
    private static void doll(String name, int gender, int hair, int body, int legs,
            int n0, int n1, int n2, int death)
    {
        game.victimname = name;
        game.gender = gender;
        game.v_hair = hair;
        game.v_body = body;
        game.v_legs = legs;
        game.needles[0] = (byte) n0;
        game.needles[1] = (byte) n1;
        game.needles[2] = (byte) n2;
        game.deathani = death;
    }

    private static String doll()
    {
        // Gender and hair are joined with no comma, so gender 1 with hair 7 reads "17".
        return game.victimname + "/" + game.gender + game.v_hair + "," + game.v_body + ","
                + game.v_legs + "/" + game.needles[0] + "," + game.needles[1] + ","
                + game.needles[2] + "/" + game.deathani;
    }

    @Test
    public void theCurseForADoll() throws Exception
    {
        kill(0);
        game.curse = null;
        // The acid death's picture at (19, 21).
        assertEquals(0x40c040, pixel(20, 22));
        // Keys wait two seconds.
        key(FIRE);
        assertNull(game.curse);
        // Past the two seconds, the same key now takes the code.
        Thread.sleep(2100);
        key(FIRE);
        assertEquals(Strings.makeCurse(game), game.curse);
        // The text box, then the code in a smaller one.
        assertEquals(0xffff92, pixel(4, 100));
        // A text box, then a smaller code box: (4, 100) falls back to the background, and (10, 40)
        // takes the box colour.
        key(FIRE);
        assertEquals(0x303048, pixel(4, 100));
        assertEquals(0xffff92, pixel(10, 40));
        key(FIRE);
        shows(game.menu);
    }

    @Test
    public void anEnteredCurseReplaysItsDoll() throws Exception
    {
        doll("ZOE ANN", 1, 7, 13, 20, 1, 8, 16, 3);
        String curse = Strings.makeCurse(game);
        // Cleared so that the values checked below can only come from the typed code.
        doll("", 0, 0, 0, 0, 0, 0, 0, 0);
        open(1);
        shows(game.mn_curse);
        assertEquals("Delete", canvas.s1);
        // type skips spaces, and its 600 ms pause keeps two letters on one key from cycling into
        // one.
        type(curse, 600);
        key(FIRE);
        assertEquals("ZOE ANN/17,13,20/1,8,16/3", doll());
        // The rebuilt doll: its hair in the second variant's colours, its name on the tag.
        assertEquals(0x18085a, pixel(60, 10));
        assertEquals(0xf0e0c0, pixel(5, 99));
        key(FIRE);
        shows(game.mn_deathani);
        waitFor(game.mn_deathscreen);
        Thread.sleep(2100);
        key(FIRE);
        shows(game.menu);
    }

    @Test
    public void aMistypedCurseIsRefused() throws Exception
    {
        doll("", 0, 0, 0, 0, 0, 0, 0, 0);
        String curse = Strings.makeCurse(game);
        doll("X", 1, 1, 1, 1, 1, 1, 1, 1);
        open(1);
        // Only the first letter changes, to B, or to C where it was B, so the code is one letter
        // off.
        type((curse.charAt(0) == 'B' ? "C" : "B") + curse.substring(1), 600);
        key(FIRE);
        assertEquals("X/11,1,1/1,1,1/1", doll());
        assertEquals(0x303048, pixel(1, 1));
        key(FIRE);
        shows(game.menu);
        // Delete and back while typing.
        open(1);
        // Keys 2 to 7, each pressed once, so no pause is needed; SOFT and LEFT then delete the
        // last two letters.
        type("ADGJMP", 0);
        key(SOFT);
        key(LEFT);
        key(FIRE);
        assertEquals("ADGJ", game.curse);
        key(FIRE);
        open(1);
        key(BACK);
        shows(game.menu);
    }

    @Test
    public void everyDollComesBackFromItsCurse()
    {
        // Each value is one below its range, and the name has ten characters with a trailing
        // space; a space is base-28 digit 1, not the 0 that ends a name, so it survives the round
        // trip.
        String[] dolls = {"Z Y  XW V /117,17,23/16,0,16/4", "/00,0,0/0,0,0/0"};
        doll("Z Y  XW V ", 1, 17, 17, 23, 16, 0, 16, 4);
        String highest = Strings.makeCurse(game);
        doll("", 0, 0, 0, 0, 0, 0, 0, 0);
        String lowest = Strings.makeCurse(game);
        String[] curses = {highest, lowest};
        for (int i = 0; i < 2; i++)
        {
            assertTrue(curses[i], curses[i].matches("[A-Z]{5} [A-Z]{5} [A-Z]{7} [A-Z]{7}"));
            // Reset to other values first, so a match proves the curse wrote every field.
            doll("Q", 0, 5, 5, 5, 5, 5, 5, 2);
            assertTrue(Strings.applyCurse(game, curses[i]));
            assertEquals(dolls[i], doll());
        }
    }

    @Test
    public void onlyAWholeCurseIsTaken()
    {
        doll("ANNA", 1, 3, 4, 5, 6, 7, 8, 2);
        String curse = Strings.makeCurse(game);
        doll("ANNA", 2, 3, 4, 5, 6, 7, 8, 2);
        // Gender 2 is past its range of 2; decoding leaves a quotient of 2 for gender and reads 2
        // % 2 = 0, so re-encoding differs and the code is refused.
        String outOfRange = Strings.makeCurse(game);
        doll("X", 0, 1, 1, 1, 1, 1, 1, 1);
        String[] wrong = {"", curse.substring(0, curse.length() - 1), curse + "A",
                curse.replace(' ', 'A'), outOfRange};
        for (int i = 0; i < wrong.length; i++)
            assertFalse(wrong[i], Strings.applyCurse(game, wrong[i]));
        // Every letter is swapped for each other letter: 24 times 25, so 600 codes, all refused.
        for (int i = 0; i < curse.length(); i++)
        {
            if (curse.charAt(i) == ' ')
                continue;
            for (char c = 'A'; c <= 'Z'; c++)
                if (c != curse.charAt(i))
                    assertFalse(Strings.applyCurse(game,
                            curse.substring(0, i) + c + curse.substring(i + 1)));
        }
        assertEquals("X/01,1,1/1,1,1/1", doll());
    }
}
