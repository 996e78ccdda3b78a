/*
 * Reads a saved style text, one property per line, and applies each line to the matching Style
 * objects in a chart's view tree. loadStyles reads every line from a stream or a file path, and
 * setLoadedProperties sorts them with InputLinesComparator before offering each line to a
 * recursive walk that starts at the container. For each nested view, chart object, radar axis, pie
 * sector and marker, the walk extends a path prefix of the form "ClassName!index#". It hands the
 * line to each Style whose prefix the line starts with. The text after the prefix is parsed into
 * group, property, type and value, and the value is set on that style; when an action stack is
 * given, an EditStyleAction for the style and key is pushed before each set.
 */
package lt.selmera.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lt.selmera.chart.MultiSeriesChartBase;
import lt.selmera.chart.android.stubs.java.awt.BasicStroke;
import lt.selmera.chart.android.stubs.java.awt.Color;
import lt.selmera.chart.android.stubs.java.awt.Font;
import lt.selmera.chart.android.stubs.java.awt.font.TextAttribute;
import lt.selmera.chart.chart2D.axis.Axis2DRadar;
import lt.selmera.chart.chart2D.axis.RadarAxisSet;
import lt.selmera.chart.chart2D.series.ContourSeries;
import lt.selmera.chart.chart2D.series.MarkerDecorableSeries;
import lt.selmera.chart.chart2D.series.PieSeries;
import lt.selmera.chart.chart2D.series.SeriesHelper;
import lt.selmera.chart.chart2D.series.SupplementalPieSeries;
import lt.selmera.chart.chart2D.series.SurfaceSeries;
import lt.selmera.chart.chart3D.series.Pie3DSeries;
import lt.selmera.chart.chart3D.series.Surface3DSeries;
import lt.selmera.chart.engine.AbstractChartObject;
import lt.selmera.chart.engine.AbstractLegend;
import lt.selmera.chart.engine.ChartObject;
import lt.selmera.chart.engine.Marker;
import lt.selmera.chart.engine.MarkerEntry;
import lt.selmera.chart.engine.View;
import lt.selmera.chart.engine.ViewContainer;
import lt.selmera.chart.marker.AbstractMarker;
import lt.selmera.chart.models.DataColumnType;
import lt.selmera.chart.style.Key;
import lt.selmera.chart.style.Style;
import lt.selmera.chart.style.Styles;
import lt.selmera.chart.style.enums.PaintMode;
import lt.selmera.chart.swing.JChartPanel;
import lt.selmera.chart.view.DecoratedView;
import lt.selmera.chart.view.LabelView;
import lt.selmera.chart.view.LabeledChart;
import lt.selmera.chart.view.ViewGrid;

public class StyleLoader extends StylePersistence {
    
    /**
     * Maps a saved name back to an enum constant by comparing it with each constant's toString().
     * A null name, the literal text "null", or a name that matches no constant all give null.
     */
    private Object getEnumerationValue(String enumerationName, 
                                      Class<? extends Enum<?>> enumeration) {
        if (enumerationName == null || enumerationName.equals("null")) {
            return null;
        }
        for (Enum<?> enumEntry : enumeration.getEnumConstants()) {
            if (enumerationName.equals(enumEntry.toString())) {
                return enumEntry;
            }
        }
        return null;
    }
    
    /**
     * The first space-separated token after the prefix is the colour count, and the next that many
     * tokens each go through Color.decode. For example, a count of 2 followed by two tokens yields
     * a two-element array. Extra tokens are ignored, and fewer tokens than the count throws
     * ArrayIndexOutOfBoundsException. Because the split is on single spaces, a double space yields
     * an empty token.
     */
    private Color[] paletteFromString(String line, String prefix) {
        String[] elements = line.substring(prefix.length()).trim().split(" ");
        int numbers = Integer.parseInt(elements[0]);
        Color[] res = new Color[numbers];
        for (int i = 0; i < res.length; i++) {
            res[i] = Color.decode(elements[i + 1]);
        }
        return res;
    }
    
    private void setLoadedProperties(List<String> lines, ViewContainer container, 
                                        Stack<EditStyleAction> actionStack) {
        // The sort reorders the caller's list in place. Each line is then offered to the whole
        // tree, so every style whose prefix matches receives it, and a later line for the same key
        // overwrites an earlier one.
        Collections.sort(lines, new InputLinesComparator());
        for (String line : lines) {
            setProperty(container, line, actionStack);
        }
    }    
    
    /**
     * Recursive walk over one view. className is the prefix built by the parents, and objectIndex
     * is this view's position among its siblings. The type checks after the first if/else are
     * separate ifs, so a view that is several of these types is visited once under each.
     */
    private void setProperty(String className, View view, String line, 
                                Stack<EditStyleAction> actionStack, 
                                        int objectIndex) {
        if (view == null) {
            return;
        }
        
        if (view instanceof LabeledChart) {
            LabeledChart labeledView = (LabeledChart) view;
            // Children of a labeled chart are all walked with index 0, so two children of the same
            // class share one prefix and receive the same lines.
            String labeledPrefix = className + getClassName(LabeledChart.class) + 
                        "!" + objectIndex + "#";
            setProperty(labeledPrefix, labeledView.style, line, actionStack);

            Enumeration<View> views = labeledView.getViews();
            while (views.hasMoreElements()) {
                setProperty(labeledPrefix, views.nextElement(), 
                            line, actionStack, 0);
            }
        } else if (view instanceof DecoratedView) {
            DecoratedView decoratedView = (DecoratedView) view;
            String decoratedPrefix = className + getClassName(DecoratedView.class) + 
                            "!" + objectIndex + "#";
            setProperty(decoratedPrefix, decoratedView.style, line, actionStack);

            Enumeration views = decoratedView.getViews();
            while (views.hasMoreElements()) {
                setProperty(decoratedPrefix, ((View) views.nextElement()), 
                            line, actionStack, 0);
            }
        }
        // The grid itself always uses index 0, but its cells are numbered in enumeration order.
        // For example, a chart in the second cell is addressed as "...ViewGrid!0#" followed by its
        // class name and "!1#".
        if (view instanceof ViewGrid) {
            ViewGrid viewGrid = (ViewGrid) view;
            String gridPrefix = className + getClassName(ViewGrid.class) + 
                            "!" + 0 + "#";
            setProperty(gridPrefix, viewGrid.style, line, actionStack);
            Enumeration<View> views = viewGrid.getViews();
            int index = 0;
            while (views.hasMoreElements()) {
                setProperty(gridPrefix, views.nextElement(), line, 
                                actionStack, index++);
            }
        }
        
        if (view instanceof AbstractLegend) {
            AbstractLegend legend = (AbstractLegend) view;
            setProperty(className + getClassName(legend) + "!" + 0 + "#", legend.style, line, actionStack);
        }
        
        if (view instanceof MultiSeriesChartBase) {
            MultiSeriesChartBase chartView = (MultiSeriesChartBase) view;
            String chartPrefix = className + getClassName(chartView) + "!" + 0 + "#";
            setProperty(chartPrefix, chartView.style, line, actionStack);
            
            if (chartView.getObjects() != null) {
                // Counts instances per concrete class so that each chart object gets its own
                // index. The first object of a class gets 0 and the second of the same class gets
                // 1, regardless of objects of other classes in between.
                Map<Class, Integer> classInstances = new HashMap<Class, Integer>();
                for (ChartObject object : chartView.getObjects()) {
                    if (object instanceof AbstractChartObject) {
                        AbstractChartObject aco = (AbstractChartObject) object;
                        List<String> classNames;
                        Integer index = 0;
                        if (classInstances.containsKey(aco.getClass())) {
                            index = classInstances.get(aco.getClass()) + 1;
                        }
                        classInstances.put(aco.getClass(), index);
                        
                        classNames = getClassHierarchyNames(aco);
                        // Lines are offered in three passes of rising specificity: a wildcard
                        // "!*#" for every name in the class hierarchy, then the same names with
                        // this object's index, then the concrete class. Since every match calls
                        // setObject, a more specific line overwrites a wildcard value for the same
                        // key. The hierarchy names reuse the concrete class's counter, not a count
                        // per ancestor.
                        for (int i = classNames.size() - 1; i >= 0; i--) {
                            String name = classNames.get(i);
                            setProperty(chartPrefix + name + "!" + "*" + "#", aco.style, line, actionStack);
                        }
                        for (int i = classNames.size() - 1; i >= 0; i--) {
                            String name = classNames.get(i);
                            setProperty(chartPrefix + name + "!" + index + "#", aco.style, line, actionStack);
                        }
                        // objectPrefix is also the base for every nested part below: axes,
                        // sectors, palettes and markers.
                        String objectPrefix = chartPrefix + getClassName(aco) + "!" + index + "#";
                        setProperty(objectPrefix, aco.style, line, actionStack);
                        // check if chart object is radar set
                        if (aco instanceof RadarAxisSet) {
                            RadarAxisSet set = (RadarAxisSet) aco;
                            // The axes prefix inserts the enclosing view's class name after the
                            // object prefix, then numbers each axis 0, 1, 2 in the order returned
                            // by getAxes().
                            String axesPrefix = objectPrefix + getClassName(view) + "!" + 0 + "#";
                            int i = 0;
                            for (Axis2DRadar axis : set.getAxes()) {
                                setProperty(axesPrefix 
                                        + getClassName(axis) + "!" + i++ 
                                            + "#", axis.style, line, actionStack);
                            }
                        }
                        // check if chart object is pie series
                        if (aco instanceof PieSeries) {
                            PieSeries series = (PieSeries) aco;
                            // The number of sectors is taken from the number of legend entries.
                            // Each sector's style comes from the STYLE metadata column at that row
                            // and is addressed by the metadata model's class name plus the sector
                            // index; sectors with no metadata model or no Styles entry are
                            // skipped.
                            int sectorCount = series.createLegendEntries().length;
                            Styles data;
                            for (int j = 0; j < sectorCount; j++) {
                                if (series.getMetaDataModel() != null) {
                                    data = (Styles) SeriesHelper.getMetaData(
                                                    series.getMetaDataModel(), 
                                                    series.getDataModel(),
                                                    DataColumnType.STYLE, 
                                                    j);
                                    if (data != null) {
                                        setProperty(objectPrefix 
                                                + getClassName(series.getMetaDataModel()) 
                                                + "!" + j + "#", data.getStyle(), line, 
                                                    actionStack);
                                    }
                                }
                            }
                        // check if chart object is supplemental pie               
                        } else if (aco instanceof SupplementalPieSeries) {
                            // A supplemental pie addresses the sectors of its main series, but
                            // under the supplemental object's own prefix, so the same sector style
                            // can be reached through two different paths.
                            PieSeries series = ((SupplementalPieSeries) aco).getMainSeries();
                            int sectorCount = series.createLegendEntries().length;
                            Styles data;
                            for (int j = 0; j < sectorCount; j++) {
                                if (series.getMetaDataModel() != null) {
                                    data = (Styles) SeriesHelper.getMetaData(
                                                    series.getMetaDataModel(), 
                                                    series.getDataModel(),
                                                    DataColumnType.STYLE, 
                                                    j);
                                    if (data != null) {
                                        setProperty(objectPrefix 
                                                + getClassName(series.getMetaDataModel()) 
                                                + "!" + j + "#", data.getStyle(), line, 
                                                    actionStack);
                                    }
                                }
                            }
                        } else if (aco instanceof Pie3DSeries) {
                            Pie3DSeries series = (Pie3DSeries) aco;
                            int sectorCount = series.createLegendEntries().length;
                            Styles data;
                            for (int j = 0; j < sectorCount; j++) {
                                if(series.getMetaDataModel() != null) {
                                    data = (Styles) SeriesHelper.getMetaData(
                                                    series.getMetaDataModel(), 
                                                    series.getDataModel(), 
                                                    DataColumnType.STYLE, j);
                                    if (data != null) {
                                        setProperty(objectPrefix 
                                                + getClassName(series.getMetaDataModel()) 
                                                    + "!" + j + "#", 
                                                        data.getStyle(), line, 
                                                            actionStack);
                                    }
                                }
                            }
                        } else if (aco instanceof SurfaceSeries) {
                            // The palette is not stored in a Style. A line whose prefix is
                            // objectPrefix plus " ;pallete;" (spelled as here) is parsed whole by
                            // paletteFromString and replaces the series palette.
                            String prefix = objectPrefix + " ;" + "pallete" 
                                                + ";";
                            if (line.startsWith(prefix)) {
                                ((SurfaceSeries) aco).setColorPalette(
                                    paletteFromString(line, prefix));
                            }
                        } else if (aco instanceof Surface3DSeries) {
                            String prefix = objectPrefix + " ;" + "pallete" 
                                                + ";";
                            if (line.startsWith(prefix)) {
                                ((Surface3DSeries) aco).setColorPalette(
                                    paletteFromString(line, prefix));
                            }
                        } else if (aco instanceof ContourSeries) {
                            String prefix = objectPrefix + " ;" + "pallete" 
                                                + ";";
                            if (line.startsWith(prefix)) {
                                ((ContourSeries) aco).setColorPalette(
                                    paletteFromString(line, prefix));
                            }
                        }
                        // Markers are keyed by the marker's class and the entry's vertical
                        // alignment instead of a running index. Two markers of the same class with
                        // the same alignment therefore share a prefix.
                        if (aco instanceof MarkerDecorableSeries) {
                            String markerClassName;
                            Marker marker;
                            List<MarkerEntry> markers = 
                                    ((MarkerDecorableSeries) aco).getMarkers();
                            for (MarkerEntry entry : markers) {
                                marker = entry.getMarker();
                                if (marker instanceof AbstractMarker) {
                                    AbstractMarker markerObject 
                                            = (AbstractMarker) marker;
                                    markerClassName = objectPrefix 
                                                    + getClassName(marker) 
                                                    + "!" + entry
                                                    .getVerticalAlignment() 
                                                        + "#";
                                    setProperty(markerClassName, markerObject.style, line, actionStack);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (view instanceof LabelView) {
            LabelView labelView = (LabelView) view;
            // A label view takes the index its parent passed in, so under a grid it carries its
            // cell number.
            setProperty(className + getClassName(labelView) + "!" + objectIndex + "#",
                    labelView.style, line, actionStack);
        }
    }
    
    /**
     * Offers a line to one style. The line must begin with the full prefix, and after trimming,
     * the rest must begin with ";". This keeps a prefix ending "Foo!1#" from taking a line for
     * "Foo!10#", whose rest begins "0#". It also keeps a parent from taking lines meant for nested
     * objects, whose rest begins with a class name.
     */
    private void setProperty(String className, Style style, String line, 
                                        Stack<EditStyleAction> actionStack) {
        if (line.startsWith(className)) {
            String propertyLine = line.substring(className.length()).trim();
            if (!propertyLine.startsWith(";")) {
                return;
            }
            setProperty(style, propertyLine, actionStack);
        }
    }
    
    private void setProperty(ViewContainer builder, String line, 
                                Stack<EditStyleAction> actionStack) {
        if (builder == null) {
            return;
        }
        // The root prefix is the container's class name with index 0. A JChartPanel's own style is
        // tried first, then the root view is walked under the same prefix.
        String className = getClassName(builder) + "!" + 0 + "#";
        if (builder instanceof JChartPanel) {
            setProperty(className, ((JChartPanel) builder).style, line, actionStack);
        }
        setProperty(className, builder.getView(), line, actionStack, 0);
    }
    
    /**
     * Expects a remainder shaped like ";a;group;property; = type[value]"; the first field is not
     * used. For example, ";a;line;color; = java.awt.Color[rgb;0.5;0;1]" gives group "line",
     * property "color", type "java.awt.Color" and value "rgb;0.5;0;1". If any of the four parts is
     * missing, the line is ignored.
     */
    private void setProperty(Style style, String line, Stack<EditStyleAction> actionStack) {
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile("^;([^;]*);([^;]*);([^;]*); = .*");
        matcher = pattern.matcher(line);
        String group = null;
        String property = null;
        if (matcher.find()) {
            group = matcher.group(2).trim();
            property = matcher.group(3).trim();
        }
        String paramType = null;
        // The type is the text between the first "=" and the first "[", so the type name itself
        // must contain neither character.
        pattern = Pattern.compile("=([^=\\[]*)\\[");
        matcher = pattern.matcher(line);
        if (matcher.find()) {
            paramType = matcher.group(1).trim();
        }
        String valueString = null;
        // The value is the first bracketed text with no nested brackets, which is why the fields
        // inside are separated with ";".
        pattern = Pattern.compile("\\[([^\\[\\]]*)\\]");
        matcher = pattern.matcher(line);
        if (matcher.find()) {
            valueString = matcher.group(1).trim();
        }
        Object value = null;
        if (group != null 
                && property != null 
                    && paramType != null 
                        && valueString != null) {
            try {
                Key key = new Key(group, property);
                if (paramType.equals("java.awt.Color")) {
                    // A colour value is either "cmyk;c;m;y;k", converted through ColorSpaceCMYK,
                    // "rgb;r;g;b" as float components, or a single integer for the int
                    // constructor. Any other multi-part shape leaves value null, and that null is
                    // still written to the style.
                    String[] colorParams = valueString.split(";");
                    if (colorParams.length > 1) {
                        float[] clr = null;
                        if (colorParams.length == 5) {
                            if ("cmyk".equals(colorParams[0])) {
                                if (clr == null) {
                                    clr = new float[4];
                                }
                                clr[0] = Float.parseFloat(colorParams[1]);
                                clr[1] = Float.parseFloat(colorParams[2]);
                                clr[2] = Float.parseFloat(colorParams[3]);
                                clr[3] = Float.parseFloat(colorParams[4]);
                                value = new ColorSpaceCMYK().createColor(
                                            clr[0], clr[1], clr[2], clr[3]);
                            }
                        } else if (colorParams.length == 4) {
                            if ("rgb".equals(colorParams[0])) {
                                if (clr == null) {
                                    clr = new float[3];
                                }
                                clr[0] = Float.parseFloat(colorParams[1]);
                                clr[1] = Float.parseFloat(colorParams[2]);
                                clr[2] = Float.parseFloat(colorParams[3]);
                                value = new Color(clr[0], clr[1], clr[2]);
                            }
                        }
                    } else {
                        value = new Color(Integer.parseInt(valueString));
                    }
                } else if (paramType.equals("java.awt.Font")) {
                    // Font values are "name;style;size" with an optional fourth field. A fourth
                    // field that parses as true derives a font with underlining turned on. A value
                    // with fewer than three fields throws, and the exception is caught below.
                    String[] fontStrings = valueString.split(";");
                    Font f = new Font(fontStrings[0], Integer.parseInt(fontStrings[1]),
                                        (Integer.parseInt(fontStrings[2])));
                    value = f;
                    
                    if(fontStrings.length > 3 
                            && true == Boolean.parseBoolean(fontStrings[3])) {
                        Map fontAttributes = new HashMap();
                        fontAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
                        value = f.deriveFont(fontAttributes);
                    }
                } else if (paramType.equals(PaintMode.class.getName())) { // PaintMode
                    value = getEnumerationValue(valueString, PaintMode.class);
                } else if (paramType.equals("java.awt.BasicStroke")) { // BasicStroke
                    // Only the first field, the line width, is used to build the stroke. Any
                    // further fields are ignored.
                    String[] tokens = valueString.split(";");
                    if (tokens.length > 0) {
                        value = new BasicStroke(Float.parseFloat(tokens[0]));
                    }
                } else if (paramType.equals(Object.class.getName())) {
                    // plain object type: the value is set as null
                } else {
                    // Clearing key makes the set below skip this line, so an unknown type changes
                    // nothing and only prints a message. By contrast, the Object type keeps its
                    // key and writes null.
                    value = null;
                    key = null;
                    System.out.println("Unsupported parameter type: " + paramType);
                }
                if (key != null) {
                    if (actionStack != null) {
                        // One action is pushed per applied line, before the value changes, naming
                        // the style and key that are about to be edited.
                        actionStack.add(new EditStyleAction(style, key));
                    }
                    style.setObject(group, property, value);
                }
            } catch(Exception e) {
                // A parse error in one line, such as a non-numeric colour component, is printed
                // and only that line is skipped; the remaining lines are still applied.
                e.printStackTrace();
            }
        }
    }
        
    public void loadStyles(InputStream fileStream, ViewContainer container, 
                                Stack<EditStyleAction> actionStack) {
        // All lines are read before any are applied, because sorting needs the whole set. The
        // reader uses the platform default charset.
        List<String> inputLines = new ArrayList<String>(); 
        try {        
            BufferedReader br = new BufferedReader(new InputStreamReader(fileStream));
            String strLine;
            while((strLine = br.readLine()) != null)   {
                inputLines.add(strLine);
            }
            br.close();
        } catch (IOException e) {
            // If reading fails, the lines read so far are still applied, and the reader is not
            // closed on that path.
            e.printStackTrace();
        }
        setLoadedProperties(inputLines, container, actionStack);
    }
    
    public void loadStyles(String filePath, ViewContainer container, 
                                Stack<EditStyleAction> actionStack) {
        List<String> inputLines = new ArrayList<String>();
        try {
            // A missing file raises FileNotFoundException, an IOException. It is printed, and the
            // empty list leaves every style unchanged.
            File file = new File(filePath);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String strLine;
            while((strLine = br.readLine()) != null)   {
                  inputLines.add(strLine);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setLoadedProperties(inputLines, container, actionStack);
    }
}
