/*
 * A text box: the text broken into lines no wider than the box, at spaces and at each newline, and
 * the lines into pages of as many as fit its height.
 */
package Main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MessageBox
{
    private Vector lines = new Vector();
    private int pageLines;
    private int lineHeight;
    private Font font;

    public MessageBox(String text, int width, int height, int lineHeight, Font font)
    {
        this.lineHeight = lineHeight;
        this.font = font;
        pageLines = height / lineHeight;
        int start = 0;
        while (start < text.length())
        {
            int end = text.indexOf('\n', start);
            if (end < 0)
                end = text.length();
            String line = "";
            int i = start;
            while (i <= end)
            {
                int space = text.indexOf(' ', i);
                if (space < 0 || space > end)
                    space = end;
                String word = text.substring(i, space).trim();
                if (line.length() > 0 && font.stringWidth(line + " " + word) > width)
                {
                    lines.addElement(line);
                    line = word;
                }
                else
                    line = line.length() > 0 ? line + " " + word : word;
                i = space + 1;
            }
            lines.addElement(line);
            start = end + 1;
        }
    }

    /**
     * The number of pages.
     */
    public int pageCount()
    {
        return (lines.size() + pageLines - 1) / pageLines;
    }

    /**
     * Draws the lines of that page, the first at (x, y).
     */
    public void drawPage(Graphics g, int x, int y, int page)
    {
        g.setFont(font);
        for (int i = 0; i < pageLines && page * pageLines + i < lines.size(); i++)
            g.drawString((String) lines.elementAt(page * pageLines + i), x, y + i * lineHeight,
                    Graphics.TOP | Graphics.LEFT);
    }
}
