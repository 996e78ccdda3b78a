/*
 * Watches one directory and, whenever a file there is closed after writing, reads that file on a
 * background thread and hands its text to PrintUtil.doPrint. onEvent drops events that have no
 * file name. printWrittenFile keeps only CLOSE_WRITE events and skips a name equal, ignoring case,
 * to the last one handled. The thread waits about two seconds before reading. lastFile is the only
 * state carried between events.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.os.FileObserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class MyDirObserver extends FileObserver{
    private String superPath;
    /**
     * Name of the last file passed on; a second write to the same name in a row is ignored until a
     * different file has been handled.
     */
    private String lastFile = "";
    public MyDirObserver(String superPath) {
        // ALL_EVENTS delivers every kind of change, and printWrittenFile narrows this to
        // CLOSE_WRITE. Events arrive only after startWatching is called.
        super(superPath, FileObserver.ALL_EVENTS);
        this.superPath = superPath;
    }

    @Override
    public void onEvent(int event, final String path) {
        if(null != path) {
            try {
                // Any NullPointerException raised while handling the event is swallowed, so that
                // event is dropped silently.
                printWrittenFile( "dir", event, path, this.superPath );
            } catch (NullPointerException npe) {
                // eat it and do nothing
            }
        }
    }

    private void printWrittenFile(String tag, int event, final String path, final String superPath) {
       
        // event is a bit mask, e.g. CLOSE_WRITE (8) passes while OPEN (32) alone does not.
        if((event & android.os.FileObserver.CLOSE_WRITE) != 0) 
        { 
           
           
        	System.out.println("------CLOSE_WRITE");
        	System.out.println("lastFile="+lastFile);
        	System.out.println("path="+path);
        	// Compared ignoring case, so bill.txt followed by BILL.TXT counts as a repeat and is
        	// not printed.
        	if(!path.equalsIgnoreCase(lastFile))
        	{
        		lastFile=path;
        		
        	if(path!=null)
        		{
        			 Thread printThread = new Thread() {
                         FileInputStream stream = null;
                         String data = "";
              	        @Override
              	        public void run() {
              	            try {
              	                boolean active = true;
              	                int waitTime = 2000;
              	                int waited = 0;
              	                // give the writer time to finish before reading the file
              	                while (active && (waited < waitTime)) {
              	                    // Twenty 100 ms sleeps, 2000 ms in all, give the writer time
              	                    // to finish; active never changes, so the loop always runs the
              	                    // full time.
              	                    sleep(100);
              	                    if (active) {
              	                        waited += 100;
              	                    }
              	                }
              	                
              	                // superPath must end with a separator, because path is the bare
              	                // name relative to the watched directory, e.g. /sdcard/bills/ plus
              	                // b1.txt.
              	                String filelocation = superPath+path;
              	                stream = new FileInputStream(superPath+path);
              	                FileChannel fc = stream.getChannel();
              	                MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
      
              	                // Decoded with the platform default charset, so the file must be
              	                // written in that encoding to read correctly.
              	                data = Charset.defaultCharset().decode(bb).toString();
              	                System.out.println("bill after decode="+data);
              	                	 
              	                PrintUtil.doPrint(data,filelocation,path);
              	                	
              	                System.out.println("bill="+data);
              	            }
              	            catch (Exception ex) 
              	            {
              	                System.out.println("file read errorrrrrrrrrrr---------");
              	                ex.printStackTrace();
              	            } 
              	            finally 
              	            {
              	                // Runs whether reading or printing failed, closing the stream if
              	                // it was opened.
              	                try {
              	                    if (stream != null) {
              	                        stream.close();
              	                    }
              	                } catch (IOException e) {
              	                    e.printStackTrace();
              	                }
              	            }
              	            	
              	        }

              	    };

              	    printThread.start();
        		}
            
        	}
            
        }
        
    }
}
