/*
 * Shows a project tree whose child names are kept in a separate Vector of Strings. addChild,
 * removeSelectedChild, swapChildren and removeAllChildren change only that Vector, and the tree
 * does not change until refreshPane rebuilds it under a root labelled Project. Selecting a node
 * stores its text in the static selectedNode. findSelected and removeSelectedChild match that text
 * against the Vector by exact string equality.
 */
import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreePane extends JPanel
		implements TreeSelectionListener{
	
	private DefaultMutableTreeNode root;
	private String fileName = "";
	private JTree tree;
	/**
	 * Static, so a selection in any TreePane sets it; selecting the root leaves Project here,
	 * which matches no child unless one has that name.
	 */
	public static String selectedNode = "";
	public static DefaultMutableTreeNode child = null;
	private Vector children = new Vector();
	private MainGUI mainGUI;
	
	public TreePane(String s, MainGUI mainGUI){
		super(new BorderLayout());
		root = new DefaultMutableTreeNode("Project");		
		tree = new JTree(root);
		tree.addTreeSelectionListener(this);
		add(new JScrollPane(tree));
		this.mainGUI = mainGUI;
		
	}
	
	/**
	 * Empties the panel and the root, adds one leaf per Vector entry in order, then installs a
	 * fresh JTree through setRoot, so a tree obtained earlier from getTree is no longer shown.
	 */
	public void refreshPane(){
		this.removeAll();
		root.removeAllChildren();
		root = addChildren(root, children);
		setRoot(root);
		add(new JScrollPane(tree));
		validate();
		repaint();
	}
	
	public void setRoot(DefaultMutableTreeNode root){
		this.root = root;
		tree = new JTree(this.root);
		tree.addTreeSelectionListener(this);
	}
	
	public JTree getTree(){
		return tree;
	}
	
	public int findSelected(){
		for(int i = 0; i < children.size(); i++){
			String s = (String)children.get(i);
			if(selectedNode.equals(s)){
				return i;
			}
		}
		return -1;		
	}
	
	public int removeSelectedChild(){
		for(int i = 0; i< children.size(); i++){
			String s = (String)children.get(i);
			if(selectedNode.equals(s)){
				children.remove(i);
				return i;
			}
		}
		return -1;
	}
	
	public void removeAllChildren(){
		children.removeAllElements();
	}
	
	public void printChildren(){
		for(int i = 0; i < children.size(); i++){
			String s = (String)children.get(i);
			System.out.println(s);
		}
	}

	/**
	 * Moves rather than exchanges: with [A,B,C], swapChildren(0,2) removes A to leave [B,C], and
	 * since 2 is not below the new size 2 it appends, giving [B,C,A].
	 */
	public void swapChildren(int a, int b){
		String temp = (String)children.remove(a);
		if(b >= children.size()) children.add(temp);
		else children.add(b, temp);
	}
	
	public int totalChildren(){
		return children.size();
	}
	
	public DefaultMutableTreeNode getRoot(){
		return this.root;
	}
	
	public void addChild(String s){
		children.add(s);
	}
	
	public DefaultMutableTreeNode addChildren(DefaultMutableTreeNode root,
			Vector children){
		for (int i = 0; i<children.size(); i++){
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(children.get(i));
			root.add(child);
		}
		return root;
	}
	
	public void valueChanged(TreeSelectionEvent e){
		selectedNode = e.getPath().getLastPathComponent().toString();
	}

}
