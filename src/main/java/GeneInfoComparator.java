/*
 * Orders GeneInfo records ascending by experiment index, then direction, then start row, then
 * start column; records equal in all four compare as 0, as isSame(GeneInfo) would judge them.
 */
import java.util.Comparator;

class GeneInfoComparator implements Comparator
{
	public int compare(Object a, Object b)
	{
		GeneInfo i = (GeneInfo)a;
		GeneInfo j = (GeneInfo)b;

		//compare the experimentIdx
		if(i.experimentIdx > j.experimentIdx)
			return 1;
		
		if(i.experimentIdx < j.experimentIdx)
			return -1;

		//compare the dir
		if(i.dir > j.dir)
			return 1;
		
		if(i.dir < j.dir)
			return -1; 

		//compare the x- and y-position
		if(i.start_pos_colIdx==j.start_pos_colIdx &&
				i.start_pos_rowIdx==j.start_pos_rowIdx)
			return 0;	
		
		// Row decides before column: start row 2, column 9 sorts before start row 3, column 0.
		if(i.start_pos_rowIdx != j.start_pos_rowIdx) {
			if(i.start_pos_rowIdx > j.start_pos_rowIdx)
				return 1;
			else
			if(i.start_pos_rowIdx < j.start_pos_rowIdx)
				return -1;
		}
		else
		if(i.start_pos_colIdx != j.start_pos_colIdx) {
			if(i.start_pos_colIdx > j.start_pos_colIdx)
				return 1;
			else
			if(i.start_pos_colIdx < j.start_pos_colIdx)
				return -1;

		}


		return 0;
	}
}
