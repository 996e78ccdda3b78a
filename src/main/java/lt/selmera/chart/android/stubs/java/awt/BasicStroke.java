/*
 * Stroke description that mirrors the AWT constants and validates its arguments once, in the full
 * constructor that every shorter constructor forwards to. After construction the fields are only
 * read. The dash array is copied both on the way in and on the way out, so no caller can change
 * the stored pattern.
 */
package lt.selmera.chart.android.stubs.java.awt;

public class BasicStroke implements Stroke
{
    public static final int CAP_SQUARE = 2;

    public static final int CAP_ROUND = 1;

    public static final int CAP_BUTT = 0;

    public static final int JOIN_BEVEL = 2;

    public static final int JOIN_ROUND = 1;

    public static final int JOIN_MITER = 0;

    private int cap;
    private float width;
    private float[] dash;
    private float dashPhase;
    private int join;
    private float miterlimit;

    /**
     * Defaults: width 1, square caps, miter joins with limit 10, and no dash pattern.
     */
    public BasicStroke()
    {
        this(1.0f, CAP_SQUARE, JOIN_MITER, 10.0f, null, 0.0f);
    }
    
    public BasicStroke(float width)
    {
        this(width, CAP_SQUARE, JOIN_MITER, 10.0f, null, 0.0f);
    }
    
    public BasicStroke(float width, int cap, int join)
    {
        this(width, cap, join, 10.0f, null, 0.0f);
    }

    public BasicStroke(float width, int cap, int join, float miterlimit, float[] dash, float dash_phase)
    {
        // A width of zero passes; only negative widths are rejected.
        if (width < 0f)
        {
            throw new IllegalArgumentException("width shoud be positive");
        }
        if (cap != CAP_BUTT && cap != CAP_ROUND && cap != CAP_SQUARE)
        {
            throw new IllegalArgumentException("cap is not either CAP_BUTT, CAP_ROUND or CAP_SQUARE");
        }
        // The miter limit is checked only for miter joins; a bevel or round join accepts any
        // limit, even one below 1.
        if (join == JOIN_MITER)
        {
            if (miterlimit < 1f)
            {
                throw new IllegalArgumentException("miterlimit is less than 1 and join is JOIN_MITER");
            }
        }
        else if (join != JOIN_ROUND && join != JOIN_BEVEL)
        {
            throw new IllegalArgumentException("join is not either JOIN_ROUND, JOIN_BEVEL, or JOIN_MITER");
        }
        // Dash phase and lengths are checked only when a pattern is given; with a null dash, a
        // negative phase is stored unchecked.
        if (dash != null)
        {
            if (dash_phase < 0f)
            {
                throw new IllegalArgumentException("negative dash phase");
            }
            // Zero-length entries are allowed as long as one entry is positive: {0, 4} passes, {0,
            // 0} throws, and {3, -1} throws at the negative entry.
            boolean zero = true;
            for (float element : dash)
            {
                if (element > 0.0)
                {
                    zero = false;
                }
                else
                    if (element < 0.0)
                    {
                        throw new IllegalArgumentException("the length of dash is negative");
                    }
            }
            if (zero)
            {
                throw new IllegalArgumentException("dash lengths are all zero");
            }
        }

        this.width = width;
        this.cap = cap;
        this.join = join;
        this.miterlimit = miterlimit;
        this.dashPhase = dash_phase;
        if (dash != null)
        {
            this.dash = dash.clone();
        }
    }

    public float[] getDashArray()
    {
        return (dash == null) ? null : dash.clone();
    }

    public float getDashPhase()
    {
        return dashPhase;
    }

    public int getEndCap()
    {
        return cap;
    }

    public int getLineJoin()
    {
        return join;
    }

    public float getLineWidth()
    {
        return width;
    }

    public float getMiterLimit()
    {
        return miterlimit;
    }
}
