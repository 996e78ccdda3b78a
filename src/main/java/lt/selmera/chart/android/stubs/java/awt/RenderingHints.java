/*
 * Emulates AWT rendering hints for three keys by reducing each hint to one public boolean flag,
 * with no map behind it. put and putAll translate values into the flags, and get translates the
 * flags back into constants. Keys are matched by reference to the static Key instances; other keys
 * are ignored by put and make get return null.
 */
package lt.selmera.chart.android.stubs.java.awt;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class RenderingHints
{

    public static final Key KEY_ANTIALIASING = new Key("ANTIALIASING");

    public static final Integer VALUE_ANTIALIAS_OFF = 0;
    public static final Integer VALUE_ANTIALIAS_DEFAULT = 1;
    public static final Integer VALUE_ANTIALIAS_ON = 2;

    public static final Key KEY_INTERPOLATION = new Key("INTERPOLATION");

    public static final Integer VALUE_INTERPOLATION_NEAREST_NEIGHBOR = 0;
    public static final Integer VALUE_INTERPOLATION_BILINEAR = 3;
    public static final Integer VALUE_INTERPOLATION_BICUBIC = 4;

    public static final Key KEY_RENDERING = new Key("RENDERING");
    
    public static final Integer VALUE_RENDER_QUALITY = 5;

    public static final Key KEY_TEXT_ANTIALIASING = new Key("KEY_TEXT_ANTIALIASING");

    public static final Integer VALUE_TEXT_ANTIALIAS_ON = 1;
    public static final Integer VALUE_TEXT_ANTIALIAS_OFF = 2;
    
	public boolean doAntialias;
    public boolean doBilinearSampling;
    public boolean doAntialiasFont;


    public RenderingHints(Map<Key, Object> hints)
    {
        putAll(hints);
    }

    public RenderingHints(Key key, Object value)
    {
        this.put(key, value);
    }

    public RenderingHints(RenderingHints hints){
    	add(hints);
    }
    /**
     * Overwrites all three flags from hints.
     */
    public void add(RenderingHints hints){
    	this.doAntialias = hints.doAntialias;
    	this.doBilinearSampling = hints.doBilinearSampling;
    	this.doAntialiasFont = hints.doAntialiasFont;
    }
    public Object get(Object key)
    {
        // Because only the flag is kept, get can return a different constant than was put: putting
        // BICUBIC interpolation gives back BILINEAR.
        return (key == KEY_ANTIALIASING) ? (doAntialias ? VALUE_ANTIALIAS_ON : VALUE_ANTIALIAS_OFF) : 
               (key == KEY_INTERPOLATION) ? (doBilinearSampling ? VALUE_INTERPOLATION_BILINEAR : VALUE_INTERPOLATION_NEAREST_NEIGHBOR) :
               (key == KEY_TEXT_ANTIALIASING) ? (doAntialiasFont ? VALUE_TEXT_ANTIALIAS_ON : VALUE_TEXT_ANTIALIAS_OFF) :
               null;
    }

    public Object put(Key key, Object value)
    {
        // Each branch has its own rule: antialiasing turns on only for exactly VALUE_ANTIALIAS_ON,
        // while the other two turn on for any value except their off constant, null included.
        // Values are compared by reference, which matches autoboxed small integers because those
        // share cached instances.
        if (key == KEY_ANTIALIASING)
        {
            doAntialias = value == VALUE_ANTIALIAS_ON;
        }
        else if (key == KEY_INTERPOLATION)
        {
            doBilinearSampling = value != VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
        }
        else if (key == KEY_TEXT_ANTIALIASING)
        {
            doAntialiasFont = value != VALUE_TEXT_ANTIALIAS_OFF;
        }
        
        return value;
    }

    public void putAll(Map<Key, Object> map)
    {
    	   // A map missing a key passes null, which sets antialiasing off but bilinear sampling
    	   // and font antialiasing on; a null map leaves all three flags unchanged.
    	   if (map != null) {
    		   put(KEY_ANTIALIASING, map.get(KEY_ANTIALIASING));
    		   put(KEY_INTERPOLATION, map.get(KEY_INTERPOLATION));
               put(KEY_TEXT_ANTIALIASING,map.get(KEY_TEXT_ANTIALIASING));
    	   }
    }

    public static class Key
    {
        private String name;

        public Key(String name)
        {
            this.name = name;
        }

        /**
         * Name-based equals and hashCode let a Key work as a HashMap key, which the map lookups in
         * putAll rely on.
         */
        public boolean equals(Object obj)
        {
            return (obj instanceof Key) ? name.equals(((Key) obj).name) : false;
        }

        public int hashCode()
        {
            return name.hashCode();
        }
    }
}
