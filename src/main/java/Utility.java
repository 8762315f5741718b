/*
 * Set operations on ArrayLists of String labels, each returning its labels in first-seen order.
 */
import java.util.ArrayList;

public class Utility {
	
	//return union results
	public static ArrayList getUnion(ArrayList labels){

		// Keeps the first occurrence of each label; duplicates are detected by trimmed text, so a
		// label padded with spaces counts as the same as the bare label, and whichever came first
		// is kept as written.
		ArrayList result=new ArrayList();
		for(int i = 0; i < labels.size(); i++){
			String s = (String)labels.get(i);
			boolean done = false;

			for(int j = 0; j < result.size() && !done; j++){
				String temp1 = (String)result.get(j);
				if(temp1.trim().equals(s.trim())){
					done = true;
				}
			}

			if(!done){

			    result.add(s);

			}
		}

		return result;
	}
	
	//return intersection results
	public static ArrayList getIntersection(ArrayList labels,int NumOfGroups){
		// Counts exact matches of each distinct label and keeps those seen exactly NumOfGroups
		// times: [a, b, a] with 2 groups gives counts 2 and 1, so the result is [a].
		ArrayList result1=Utility.getUnion(labels);
		int[] freq=new int[result1.size()];
		for(int i=0;i<freq.length;i++){
			freq[i]=0;
		}
		
		for(int i = 0; i < labels.size(); i++){
			String s = (String)labels.get(i);
			boolean done = false;
			for(int j = 0; j < result1.size() && !done; j++){
				String temp1 = (String)result1.get(j);
				if(temp1.equals(s)){
					freq[j]++;
					done = true;
				}
			}
		}
		
		ArrayList result2=new ArrayList();
		for(int i=0;i<result1.size();i++){
			if(freq[i]==NumOfGroups) result2.add(result1.get(i));
		}
		
		return result2;
	}
	
	//return differences
	public static ArrayList getDifference(ArrayList labels, ArrayList minlabels){
		// Drops each label equal to one in minlabels, then removes duplicates: [a, b, b, c] minus
		// [b] gives [a, c].
		ArrayList diff=new ArrayList();
		for(int i=0; i< labels.size(); i++){
			String temp=(String)labels.get(i);
			boolean finish=false;
			for(int j=0; j< minlabels.size()&&!finish;j++){
				if(temp.equals(minlabels.get(j))){
					finish=true;
				}
			}
			if(!finish){
				diff.add(temp);
			}
		}
		diff=getUnion(diff);
		return diff;
	}

}
