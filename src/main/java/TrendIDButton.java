/*
 * A JButton type with a labelled constructor and a lazily created, unlabelled shared instance
 * returned by getInstance.
 */
import javax.swing.JButton;

public class TrendIDButton extends JButton {
	private static TrendIDButton instance = null;
	
	private TrendIDButton(){}
	
	public TrendIDButton(String s){
		super(s);
	}
	
	public static TrendIDButton getInstance(){
		if(instance == null){
			instance = new TrendIDButton();
		}
		return instance;
	}
}
