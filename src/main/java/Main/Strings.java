/*
 * The string table, outlined text, and the curse code: a doll's name, look, needles and death
 * written as 24 capitals, the last six of them a check, with a space after the 5th, 10th and 17th.
 */
package Main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Strings
{
    /**
     * The game's texts, one a line of /strings.txt.
     */
    public static String[] table;

    /**
     * How many values each number in the curse takes: gender, v_hair, v_body, v_legs, the three
     * needles and deathani.
     */
    private final static int[] ranges = {2, 18, 18, 24, 17, 17, 17, 5};

    private final static long CHECK = 100000007;

    static void load(Game game)
    {
        Vector lines = new Vector();
        try
        {
            InputStream in = game.getClass().getResourceAsStream("/strings.txt");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0)
                data.write(b);
            in.close();
            String s = new String(data.toByteArray(), "UTF-8");
            int start = 0;
            while (start < s.length())
            {
                int end = s.indexOf('\n', start);
                if (end < 0)
                    end = s.length();
                lines.addElement(s.substring(start, end).trim());
                start = end + 1;
            }
        }
        catch (IOException e)
        {
        }
        table = new String[lines.size()];
        lines.copyInto(table);
    }

    /**
     * Draws s in colour fill, outlined in colour outline.
     */
    static void drawOutlined(Graphics g, String s, int x, int y, int outline, int fill, int anchor)
    {
        g.setColor(outline);
        for (int i = -1; i <= 1; i++)
            for (int j = -1; j <= 1; j++)
                g.drawString(s, x + i, y + j, anchor);
        g.setColor(fill);
        g.drawString(s, x, y, anchor);
    }

    /**
     * At most len characters of s from from on.
     */
    static String part(String s, int from, int len)
    {
        if (s.length() <= from)
            return "";
        return s.substring(from, Math.min(s.length(), from + len));
    }

    /**
     * The curse of the doll in game.
     */
    static String makeCurse(Game game)
    {
        int[] v = {game.gender, game.v_hair, game.v_body, game.v_legs,
                game.needles[0], game.needles[1], game.needles[2], game.deathani};
        return encode(game.victimname, v);
    }

    /**
     * Takes a curse that makeCurse makes: sets the doll in game from it and answers true. Anything
     * else leaves game as it is and answers false.
     */
    static boolean applyCurse(Game game, String curse)
    {
        StringBuffer t = new StringBuffer();
        for (int i = 0; i < curse.length(); i++)
        {
            char c = curse.charAt(i);
            if (c != ' ')
            {
                if (c < 'A' || c > 'Z')
                    return false;
                t.append(c);
            }
        }
        if (t.length() != 24)
            return false;
        long n = readLetters(t, 0, 11);
        long f = readLetters(t, 11, 7);
        int[] v = new int[ranges.length];
        for (int i = ranges.length - 1; i >= 0; i--)
        {
            v[i] = (int) (f % ranges[i]);
            f /= ranges[i];
        }
        char[] name = new char[10];
        for (int i = 9; i >= 0; i--)
        {
            name[i] = (char) (n % 28);
            n /= 28;
        }
        int len = 0;
        while (len < 10 && name[len] != 0)
        {
            name[len] = name[len] == 1 ? ' ' : (char) ('A' + name[len] - 2);
            len++;
        }
        String victim = new String(name, 0, len);
        // Only a curse that comes out again letter for letter holds values in range and a
        // matching check.
        if (!encode(victim, v).equals(curse))
            return false;
        game.victimname = victim;
        game.gender = v[0];
        game.v_hair = v[1];
        game.v_body = v[2];
        game.v_legs = v[3];
        for (int i = 0; i < 3; i++)
            game.needles[i] = (byte) v[4 + i];
        game.deathani = v[7];
        return true;
    }

    private static String encode(String victim, int[] v)
    {
        // The name as ten base-28 digits: 0 past its end, 1 a space, 2.. the letters.
        long n = 0;
        for (int i = 0; i < 10; i++)
        {
            n *= 28;
            if (i < victim.length())
                n += victim.charAt(i) == ' ' ? 1 : victim.charAt(i) - 'A' + 2;
        }
        long f = 0;
        for (int i = 0; i < ranges.length; i++)
            f = f * ranges[i] + v[i];
        char[] t = new char[24];
        writeLetters(t, 0, 11, n);
        writeLetters(t, 11, 7, f);
        // A changed letter always changes this sum, as CHECK is a prime.
        long h = 0;
        for (int i = 0; i < 18; i++)
            h = (h * 31 + t[i] - 'A') % CHECK;
        writeLetters(t, 18, 6, h);
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < 24; i++)
        {
            if (i == 5 || i == 10 || i == 17)
                s.append(' ');
            s.append(t[i]);
        }
        return s.toString();
    }

    /**
     * Writes v as len letters, base 26, from t[at] on.
     */
    private static void writeLetters(char[] t, int at, int len, long v)
    {
        for (int i = at + len - 1; i >= at; i--)
        {
            t[i] = (char) ('A' + v % 26);
            v /= 26;
        }
    }

    /**
     * Reads len letters of t from at on as a number, base 26.
     */
    private static long readLetters(StringBuffer t, int at, int len)
    {
        long v = 0;
        for (int i = at; i < at + len; i++)
            v = v * 26 + t.charAt(i) - 'A';
        return v;
    }
}
