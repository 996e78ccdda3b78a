package lt.selmera.util;

import java.util.Comparator;

/**
 * Orders strings built of '#'-separated segments. Strings containing "!*" sort before those
 * without, and null sorts after non-null.
 */
class InputLinesComparator implements Comparator<String> {
	
	private static final String generalPattern = "!*";
	private static final String separatorPattern = "#";
	
	@Override
	public int compare( String first, String second ) {
		int out=-1;
		
		// Both null gives 0, only first null gives 1, and only second null gives -1.
		if(first==null || second==null){
			if(first==null){
				if(second!=null){
					out=1;
				}else{
					out=0;		//in this case both are null (they are equal)
				}
			}
			//if only the second is null, the result stays -1
			
		}else if(first.contains(generalPattern) && second.contains(generalPattern)){
			
			//we make second string to be always shorter or equal to the first.
			//the loop's result is for second against first, so it is negated unless they were swapped.
			boolean swapped = false;
			if(second.split(separatorPattern).length>=first.split(separatorPattern).length){				
				String temp = first;
				first = second;
				second = temp;				
				swapped = true;
			}
			//a closing separator lets the loop compare the last segment as well
			second += separatorPattern;
			first += separatorPattern;
			int i = second.indexOf(separatorPattern);
			int j = first.indexOf(separatorPattern);
		
			
			//first sub string starting at 0 to the first separator ("#") . (i means the end index of the substring)
			String secondSegment;
			String firstSegment;
			
			//compare segment by segment, moving on to the next segment while both agree
			out=0;
			while(i>=0) {
				secondSegment = second.substring(0, i);
				firstSegment = first.substring(0, j);
				
				//check if these sub strings contain the general pattern
				boolean secondIsGeneral = secondSegment.contains(generalPattern);
				boolean firstIsGeneral = firstSegment.contains(generalPattern);
				
				if(secondIsGeneral != firstIsGeneral){
					if(secondIsGeneral){
						out=-1;
						break;
					}else{ 
						out=1;
						break;
					}
				}else{
					//here we just do iteration and do next segment of sub strings..
					second = second.substring(i+1);
					i = second.indexOf(separatorPattern);					
					first = first.substring(j+1);
					j = first.indexOf(separatorPattern);
				}
			}
	return swapped ? out : -out;
			
			
		}else if(first.contains(generalPattern) && !second.contains(generalPattern)){
			out=-1;
		}else{
			out = second.contains(generalPattern) ? 1 : 0;
		}
		
		
		return out;
	}

}
