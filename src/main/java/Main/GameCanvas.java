package Main;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class GameCanvas extends Canvas implements CommandListener {

    private static Image _portback;
      protected Timer timer;
      public static long _previousFramePaintTime;
      public static long framePainttime;
      public static long startTime;
      private static boolean working_lock=false;
      static boolean _fRePaint=false;
	  
      public static Font primaryFont;
      public static Font secondaryFont;
      private boolean forceredraw=false;
	  
      private Command f1;
      private Command f2;
		String s1=" ";
		String s2=" ";

	public GameCanvas() {
		// The start labels are single spaces, matching s1 and s2, so the first
		// setCommands(" ", " ") call changes nothing.
		f1=new Command(" ",Command.SCREEN,1);
		f2=new Command(" ",Command.BACK,1);
		addCommand(f1);
		addCommand(f2);		
		setCommandListener(this);
		_portback = Image.createImage(getWidth(),getHeight());
		timer=new Timer();
	    // Runs at once and then every 50 ms.
	    timer.schedule(new TickTask(this), 0, 50);
		_previousFramePaintTime=0;
		startTime=System.currentTimeMillis();
		primaryFont=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		secondaryFont=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
	}

	public final void setCommands(String a, String s)
	{
		// The commands are only replaced when a label differs, so repeated calls with the same
		// labels do not touch the command bar.
		if (!(a.equals(s1) && s.equals(s2))) {
			removeCommand(f1);
			removeCommand(f2);
			f1=new Command(a,Command.SCREEN,1);
			f2=new Command(s,Command.BACK,1);
			addCommand(f1);
			addCommand(f2);
			s2=s;
			s1=a;
		}
	}

	public final void setCommands(int a, String s)
	{
		setCommands(Strings.table[a],s);
	}	
	
	public final void setCommands(String a, int s)
	{
		setCommands(a,Strings.table[s]);
	}	

	public final void setCommands(int a,int s)
	{
		setCommands(Strings.table[a],Strings.table[s]);
	}

	abstract void keyDown(int keyCode);
	
    abstract void keyUp(int keyCode);

	public final void keyPressed(int keyCode) {
		keyDown(keyCode);
	}
	
	public final void keyReleased(int keyCode) {
		keyUp(keyCode);
	}
	
	// the soft commands are forwarded as the pseudo key codes 18193 and 2069
	public final void commandAction(Command c, Displayable d) {		
		// The first soft command arrives as 18193 and the back command as 2069.
		if (c==f1) keyPressed(18193);
		if (c==f2) keyPressed(2069);
	}
		
	public final void requestRepaint()
	{
		// Asks for at most one repaint until paint() clears the flag. The flag is set first, as
		// the paint may run and clear it before repaint() returns.
		boolean asked=_fRePaint;
		_fRePaint=true;
		if (!asked) repaint();
	}
	
    abstract void draw(Graphics g);
    
    
	public final void paint(Graphics g1)
	{
		try 
		{
		// Screens draw into the offscreen image, clipped to 128x128, and the whole image is copied
		// at once.
		Graphics g=_portback.getGraphics();
		g.setClip(0, 0,128,128);
		draw(g);
			g1.drawImage(_portback, 0, 0, Graphics.LEFT | Graphics.TOP);
		    Game.forceredraw=false;
		} 
		catch (Exception exc)
		{
			exc.printStackTrace();
		}

		// Cleared even when drawing throws, so later calls to requestRepaint() can still ask for a
		// repaint.
		_fRePaint=false;

	}
	
    abstract void update();

	public final void tick() {
		 
		try 
		{
			framePainttime=System.currentTimeMillis();
			update();
			// Only updated when the screen's update did not throw.
			_previousFramePaintTime=framePainttime;
		} 
		catch (Exception exc)
		{
			exc.printStackTrace();
		}

	}
    public final int getGameAction(final int r)
    {
    	try
    	{
    		return super.getGameAction(r);
    	} catch (Exception e)
    	{	
    		// Key codes the canvas does not know, such as 18193 and 2069, throw an
    		// IllegalArgumentException here. They map to a value that matches no game action.
    		return -2147483647;
    	}
    }
    
    public static final void drawBox(Graphics g,int x,int y,int bx, int by,int col0,int col1)
	{
		g.setColor(col0);
		g.fillRoundRect(x,y,bx,by,8,8);
		g.setColor(col1);
		// The outline in col1 is drawn over the fill in col0 at the same size.
		g.drawRoundRect(x,y,bx,by,8,8);
	}

}
