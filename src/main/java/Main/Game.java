/*
 * MIDlet that owns the canvas and every screen object, and draws the figure picture the screens
 * share. The constructor shows the canvas. The first startApp loads the title image and shows
 * the intro, and EndTitle later drops the intro, builds all screens, replaces title with the
 * background image and shows the main menu. Screens switch to each other through the public fields
 * and share state such as gender, v_*, needles, curse and victimname.
 */
package Main;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet
{
    private Display display;
    public ScreenCanvas canvas;
    private TitleScreen intro;

    public CurseEntry mn_curse;
    public NameScreen mn_name;
    public GenderScreen mn_gender;
    public AppearanceEditor mn_clothes;
    public StitchScreen mn_needles;
    public DeathSelect mn_death;
    public GameScreen mn_deathani;
    public CurseScreen mn_deathscreen;
    public MainMenu menu;
    public CreditsScreen credits;
    public HelpScreen help;
    public SoundPlayer soundp;
    public Image title;
    public Image nametag;
    public Image needle;

    /**
     * needlex and needley form 17 coordinate pairs, indexed by the entries of needles; index 0 is
     * (0,0).
     */
    public static final byte[] needlex =
            {0, 10, 20, 30, 35, 19, 35, 49, 58, 74, 84, 64, 80, 76, 97, 122, 91};

    public static final byte[] needley =
            {0, 13, 25, 18, 35, 84, 70, 53, 46, 40, 30, 60, 74, 86, 72, 79, 109};

    /**
     * Only the first startApp shows the intro; a later start just forces a redraw.
     */
    public static boolean first;

    public static boolean sound = true;
    public static int volume = 2;
    public static boolean forceredraw = false;

    public String victimname = "";

    // 0 = male, 1 = female
    public int gender;

    public int hair;

    public int top;

    public int legs;

    // image groups for DrawBackground()

    // current hair image
    public DollPart i_hair;

    // current top image
    public DollPart i_body;

    // current legs image
    public DollPart i_legs;

    // current hair variant index
    public int v_hair;

    // current top variant index
    public int v_body;

    // current legs variant index
    public int v_legs;

    // values are indices into the needlex,needley arrays.
    public byte[] needles;

    // The current death screen
    public int deathani;

    public boolean curseentered;
    public String curse;

    public Game()
    {
        display = Display.getDisplay(this);
        canvas = new ScreenCanvas();
        display.setCurrent(canvas);
        Runtime.getRuntime().freeMemory();
        first = true;
        // Three needle slots, each an index into needlex/needley, all starting at 0.
        needles = new byte[3];
        Strings.load(this);
    }

    public final void Abort()
    {
        destroyApp(true);
        notifyDestroyed();
    }

    public final boolean EndTitle()
    {
        // The intro references are cleared before System.gc so that its resources can be reclaimed
        // before the screens load.
        canvas.screen = null;
        intro = null;

        System.gc();

        mn_curse = new CurseEntry(this, canvas);
        mn_name = new NameScreen(this, canvas);
        mn_gender = new GenderScreen(this, canvas);
        mn_clothes = new AppearanceEditor(this, canvas);
        mn_needles = new StitchScreen(this, canvas);
        mn_death = new DeathSelect(this, canvas);
        mn_deathani = new DeathScreen(this, canvas);
        mn_deathscreen = new CurseScreen(this, canvas);
        credits = new CreditsScreen(this, canvas);
        help = new HelpScreen(this, canvas);
        try
        {
            // From here on, title holds the background that later screens draw behind everything.
            title = Image.createImage("/backgrnd.png");
            nametag = Image.createImage("/nametag.png");
            needle = Image.createImage("/needle.png");
        }
        catch (IOException e)
        {
        }

        // The menu is shown only after the screens and images it leads to exist.
        menu = new MainMenu(this, canvas);
        canvas.show(menu);
        soundp = new SoundPlayer();
        return true;
    }

    public final void startApp()
    {

        if (first)
        {
            try
            {
                title = Image.createImage("/title.png");
            }
            catch (IOException e)
            {
            }

            intro = new TitleScreen(this, canvas);
            canvas.show(intro);
        }

        first = false;
        // Set on every start, including a resume.
        forceredraw = true;
    }

    public final void pauseApp()
    {
    }

    public final void destroyApp(boolean unconditional)
    {
    }

    private final static int TOPX = 0;
    private final static int TOPY = 0;

    private final static int FACEX = 0;

    private final static int BODYX = 0;

    public final void DrawBackground(Graphics g, boolean name, int imagemask, int highlight)
    {

        // When any figure part is requested, nothing at all is drawn until all three parts exist.
        // With mask 0, only the background, needles and name are drawn.
        if ((imagemask != 0) && (i_hair == null || i_body == null || i_legs == null))
            return;

        g.drawImage(title, TOPX, TOPY, Graphics.TOP | Graphics.LEFT);

        if ((imagemask & 1) != 0)
        {
            i_hair.draw(g, FACEX, 64, 64);
        }
        if ((imagemask & 2) != 0)
        {
            i_body.draw(g, BODYX, 64, 64);
        }
        if ((imagemask & 4) != 0)
        {
            i_legs.draw(g, BODYX, 64, 64);
        }
        // Highlight bits 0–2 select needle slots, and each needle's bottom-left corner sits on its
        // point; needles[0]=4 puts it at (35,35).
        if ((highlight & 1) != 0)
            g.drawImage(needle,
                    TOPX + needlex[needles[0]], TOPY + needley[needles[0]],
                    Graphics.BOTTOM | Graphics.LEFT);
        if ((highlight & 2) != 0)
            g.drawImage(needle,
                    TOPX + needlex[needles[1]], TOPY + needley[needles[1]],
                    Graphics.BOTTOM | Graphics.LEFT);
        if ((highlight & 4) != 0)
            g.drawImage(needle,
                    TOPX + needlex[needles[2]], TOPY + needley[needles[2]],
                    Graphics.BOTTOM | Graphics.LEFT);
        // The name tag goes at (4,98), with victimname in red at (19,100).
        if (name)
        {
            g.drawImage(nametag, 4, 98,
                    Graphics.TOP | Graphics.LEFT);

            g.setFont(GameCanvas.secondaryFont);

            g.setColor(0xff0000);
            g.drawString(victimname, 19, 100,
                    Graphics.TOP | Graphics.LEFT);
        }
    }
}
