package Main;

import org.junit.Test;

import static org.junit.Assert.*;

public class NameTest extends Phone
{
    @Test
    public void namingTheVictim() throws Exception
    {
        open(0);
        shows(game.mn_name);
        assertEquals("Delete", canvas.s1);
        assertEquals("Back", canvas.s2);
        // A repeated key cycles its letters, and 1 gives a space.
        type("BOB", 900);
        key('1');
        key('7');
        key('7');
        key('7');
        key('7');
        key('7');
        key(FIRE);
        assertEquals("BOB P", game.victimname);
        shows(game.mn_gender);
        key(BACK);
        key(FIRE);
        // Coming back, the name is kept until the first editing key starts a new one.
        assertEquals("BOB P", game.victimname);
        key(BACK);
        key(SOFT);
        // Ten letters at most; delete is LEFT or the first soft key.
        type("ADGJMPTWADG", 0);
        key(LEFT);
        key(SOFT);
        key(FIRE);
        assertEquals("ADGJMPTW", game.victimname);
        key(BACK);
        key(BACK);
        shows(game.menu);
    }

    @Test
    public void choosingTheGender() throws Exception
    {
        open(0);
        key(FIRE);
        shows(game.mn_gender);
        assertEquals("Back", canvas.s2);
        int other = 1 - game.gender;
        key(DOWN);
        key(UP);
        key(DOWN);
        key(FIRE);
        assertEquals(other, game.gender);
        waitFor(game.mn_clothes);
        key(BACK);
        shows(game.mn_gender);
        key(BACK);
        shows(game.mn_name);
        key(BACK);
        shows(game.menu);
    }
}
