/**
 * A TrendIDButton whose labelled constructor passes the text straight to TrendIDButton.
 */
public class TrendRowIDButton extends TrendIDButton {
	public TrendRowIDButton(String s){
		super(s);
	}
}
