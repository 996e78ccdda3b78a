package lt.selmera.util;

import java.lang.reflect.Array;
import java.util.ArrayList;

import lt.selmera.chart.android.stubs.java.awt.Color;

/**
 * Static helpers for packed ARGB ints and Color objects. Packed ints keep alpha in bits 24-31, red
 * in 16-23, green in 8-15 and blue in 0-7.
 */
public final class ColorUtil {
	
	/** Base palette of pure colors, matching the names in {@link #pureColorNames}.
	 */
	public static Color[] pureColors = { new Color(0x81, 0x00, 0x00), 	// Dark   Red
										 new Color(    255, 0x00, 0x00), // Red
										 new Color(    255, 0xC0, 0x00),	// Dark   Yellow
										 new Color(    255,    255, 0x00),	// Yellow
										 new Color(0x92, 0xD0, 0x50),	// Liht   Green
										 new Color(0x00, 0xAD, 0x50),	// Green
										 new Color(0x00, 0xB0, 0xF0),	// Cyan
										 new Color(0x00, 0x70, 0xC0),	// Blue
										 new Color(0x00, 0x20, 0x60), 	// Dark   Blue
										 new Color(0x70, 0x30, 0xA0) }; // Purple 
	
	/**
	 * Index-aligned with pureColors, so entry i names pureColors[i]. Both arrays must keep the
	 * same length and order.
	 */
	public static String[] pureColorNames = { "Dark red", "Red", "Dark yellow", "Yellow",
										      "Liht green", "Green", "Cyan", "Blue", 
										      "Dark blue", "Purple"};
	
	/**
	 * Converts RGB color to RYB color space.
	 * (0x00 to 0xFF) representation.
	 * @param color RGB color.
	 * @return RYB color.
	 */
	private static float[] RGBtoRYB( Color color ) {
        // Components are worked on as 0..255 floats, so the RYB result stays on that scale.
        float r = color.getRed();
        float g = color.getGreen();
        float b = color.getBlue();
		
		float ryb_r, ryb_y, ryb_b;
		
		float iWhite, iYellow, iDivisor;
	   
		//Remove the whiteness from the color.
		iWhite = Math.min(Math.min(r, g), b);
		r -= iWhite;
		g -= iWhite;
		b -= iWhite;
		
		// Largest chroma left after the white is removed. The RYB result is rescaled to this peak
		// to keep the intensity, e.g. (200,100,50): white 50 leaves (150,50,0), peak 150, result
		// (200,125,50).
		float iMaxGreen = Math.max(Math.max(r, g), b);
	   
		//Get the yellow out of the red &amp; green.
		iYellow = Math.min(r, g);
		r -= iYellow;
		g -= iYellow;
		
		// If this unfortunate conversion combines blue and green, then cut each in in half to
		//  preserve the value's maximum range.
		if (b > 0 && g > 0) {
			b /= 2.0f;
			g /= 2.0f;
		}
		
		// Redistribute the remaining green.
		iYellow += g;
		b += g;
		
		// Normalize to values.
		iDivisor = Math.max(Math.max(r, iYellow), b);
		
		// The divisor is zero only for greys (all components equal). Skipping the division leaves
		// just the white part.
		if (iDivisor > 0) {
			float iMaxYellow = iMaxGreen/iDivisor;
			iYellow *= iMaxYellow;
			b *= iMaxYellow;
			r *= iMaxYellow;
		}
		
		ryb_r = r+iWhite;
		ryb_y = iYellow+iWhite;
		ryb_b = b+iWhite;
		
		// The order is red, yellow, blue, not RGB.
		return new float[] {ryb_r, ryb_y, ryb_b};
	}

	/**
	 * Converts RYB color to RGB color space.
	 * @param ryb_r Red. 0x00 to 0xFF
	 * @param ryb_y Yellow. 0x00 to 0xFF
	 * @param ryb_b Blue. 0x00 to 0xFF
	 * @return RGB color.
	 */
	private static Color RYBtoRGB(float ryb_r, float ryb_y, float ryb_b) {
		float r, g, b;
	
		float iWhite, iGreen, iDivisor;
	   
		//Remove the whiteness from the color.
		iWhite = Math.min(Math.min(ryb_r, ryb_y), ryb_b);
		ryb_r -= iWhite;
		ryb_y -= iWhite;
		ryb_b -= iWhite;
		
		// Peak chroma before green is split out, used the same way as iMaxGreen in RGBtoRYB.
		float iMaxYellow = Math.max(Math.max(ryb_r, ryb_y), ryb_b);
	   
		//Get the green out of the yellow &amp; blue
		iGreen = Math.min(ryb_y, ryb_b);
		ryb_y -= iGreen;
		ryb_b -= iGreen;
		
		// Undoes the halving done in RGBtoRYB when blue and green were both present.
		if (ryb_b > 0 && iGreen > 0) {
			ryb_b *= 2.0f;
			iGreen*= 2.0f;
		}
	   
		//Redistribute the remaining yellow.
		ryb_r += ryb_y;
		iGreen += ryb_y;
	   
		//Normalize to values.
		iDivisor = Math.max(Math.max(ryb_r, iGreen), ryb_b);
		
		// The divisor is zero for grey input, and then only the white is added back.
		if (iDivisor > 0) {
			float iMaxGreen = iMaxYellow/iDivisor;
			
			ryb_r *= iMaxGreen;
			iGreen *= iMaxGreen;
			ryb_b *= iMaxGreen;
		}
		
		//Add the white back in.
		ryb_r += iWhite;
		iGreen += iWhite;
		ryb_b += iWhite;
		
		// Scaled to 0..1 because the float Color constructor is used.
		g = (float) (iGreen/255.0);
		b = (float) (ryb_b/255.0);
		r = (float) (ryb_r/255.0);
		
		r = Math.min(Math.max(r, 0), 1);		// Keep every component within 0..1; rounding can pass 1 slightly
		g = Math.min(Math.max(g, 0), 1);
		b = Math.min(Math.max(b, 0), 1);

		return new Color( r, g, b );
	}


	/**
	 * @param color
	 * @return The alpha byte of a color
	 */
	public static int alpha(int color) {
		// The shift keeps the sign bit, so the mask is what gives 255 for 0xFF000000 rather than
		// -1.
		return (color >> 24) & 0xFF;
	}
	
	/**
	 * Return a color-int from alpha, red, green, blue components.
	 * Component values are clamped to the range (0..255).
	 * @param alpha Alpha component [0..255] of the color
	 * @param red   Red component [0..255] of the color
	 * @param green Green component [0..255] of the color
	 * @param blue  Blue component [0..255] of the color
	 */
	public static int argb(int alpha, int red, int green, int blue) {
		if( alpha < 0 )
			alpha = 0;
		if( alpha > 255 )
			alpha = 255;
		
		if( red < 0 )
			red = 0;
		if( red > 255 )
			red = 255;
		
		if( green < 0 )
			green = 0;
		if( green > 255 )
			green = 255;
		
		if( blue < 0 )
			blue = 0;
		if( blue > 255 )
			blue = 255;
		
		// Alpha of 128 or more makes the packed int negative, which is expected for ARGB.
		return 	(alpha << 24)	|
				(red   << 16)	|
				(green <<  8)	|
				(blue <<  0);
	}
	
	/**
	 * Return a color-int from alpha, red, green, blue components
	 * (values should be 0.255).
	 */
	public static int argbv(int alpha, int red, int green, int blue) {
		// There is no clamping, so an out-of-range value spills into the next byte, e.g. red 256
		// sets the lowest alpha bit.
		return 	(alpha << 24)	|
				(red   << 16)	|
				(green <<  8)	|
				(blue  << 0);
	}
	
	/**
	 * @param color
	 * @return the blue byte of a color
	 */
	public static int blue(int color) {
		return color & 0xFF;
	}
	
	/**
	 * Changes the brightness of the color.
	 * @param oldColor old color
	 * @param brightness change of brightness. If > 1.0 - makes color brighter, if < 1.0 - dimmer
	 * @return new RGB color
	 */
	public static int changeBrightness( int oldColor, double brightness ) {
		float[] hsv = new float[3];
		
		Color.RGBtoHSB( red(oldColor), green(oldColor), blue(oldColor), hsv ); 
		
		// Only brightness is scaled. Hue and saturation are kept.
		hsv[2] *= brightness;
		
		// Capped at full brightness, e.g. 0.8 * 1.5 gives 1.0, while 0.6 * 1.5 gives 0.9.
		if( hsv[2] > 1.0f ) {
			hsv[2] = 1.0f;
		}
		
		// Returns a packed int, unlike the Color overload below.
		return Color.HSBtoRGB( hsv[0], hsv[1], hsv[2] );
	}
	
	/**
	 * Changes the brightness of the color.
	 * @param oldColor old color
	 * @param brightness change of brightness. If > 1.0 - makes color brighter, if < 1.0 - dimmer
	 * @return new RGB color
	 */
	public static Color changeBrightness( Color oldColor, double brightness ) {
		float[] hsv = new float[3];
		
		Color.RGBtoHSB( oldColor.getRed(), oldColor.getGreen(), oldColor.getBlue(), hsv ); 
		
		hsv[2] *= brightness;
		
		if( hsv[2] > 1.0f ) {
			hsv[2] = 1.0f;
		}
		
		return Color.getHSBColor( hsv[0], hsv[1], hsv[2] );
	}
	
	/**
	 * Extends the palette to cover the required number of colors. Every next color is
	 * interpolated between two colors in between. Requires an ArrayList<Color>, rather than
	 * a color array.
	 * @param inputPalette palette to be extended. It may not be of the size
	 * @param paletteSize required number of colors in the palette
	 * @return the long color palette
	 */
	public static ArrayList<Color> extendPalette( ArrayList<Color> inputPalette, int paletteSize ) {
		int inputSize = inputPalette.size(),
			outputSize = paletteSize;
		ArrayList<Color> outputPalette;
		
		// If the palette already has paletteSize colors or more, the same list object is returned,
		// neither copied nor cut.
		if( outputSize > inputSize ) {
			outputPalette = new ArrayList<Color>( outputSize );
		} else {
			return inputPalette;
		}
		
		// Input position per output slot, e.g. 3 inputs and 5 outputs give 0.6, so positions are
		// 0, 0.6, 1.2, 1.8, 2.4. Since i < outputSize, lower stays below inputSize. An empty input
		// makes get(0) throw.
		double fraction = (double)inputSize / (double)outputSize,
			   position, remainder;
		int lower, higher;
		Color loColor, hiColor;
		float[] loHSV = new float[3],
				hiHSV = new float[3];
		
		for( int i = 0; i < outputSize; i++ ) {
			position = (double)i * fraction;
			lower = (int)Math.floor( position );
			remainder = position - (double)lower;
			// Clamped so that the last slots pair the final color with itself.
			higher = Math.min( lower + 1, inputSize - 1 );
			
			loColor = inputPalette.get( lower );
			hiColor = inputPalette.get( higher );
			
			// Both arrays are refilled every iteration, so the hue shift below never builds up.
			Color.RGBtoHSB( loColor.getRed(), loColor.getGreen(), loColor.getBlue(), loHSV ); 
			Color.RGBtoHSB( hiColor.getRed(), hiColor.getGreen(), hiColor.getBlue(), hiHSV );
			
			// Hue is a fraction of a turn. When two hues are more than half a turn apart, lifting
			// the smaller one by 1 makes the blend take the short way round. The blended hue can
			// then exceed 1.0 and is passed on as it is.
			if( Math.abs( loHSV[0] - hiHSV[0] ) > 0.5d ) {
				if( loHSV[0] > hiHSV[0] ) {
					hiHSV[0] += 1.0f;
				} else {
					loHSV[0] += 1.0f;					
				}
			}
			
			outputPalette.add( Color.getHSBColor( (float)linearInterp( remainder, loHSV[0], hiHSV[0] ), // H
												  (float)linearInterp( remainder, loHSV[1], hiHSV[1] ), // S
												  (float)linearInterp( remainder, loHSV[2], hiHSV[2] ) ) ); // Br
		}
		
		return outputPalette;		
	}
	
	/**
	 * Generates converging colors.
	 * @param steps how great should color be - many actual colors, or few?
	 * @param start converge start color
	 * @param dest converge end color
	 * @return converging color array, used to assign color to each value
	 */
	public static ArrayList<Color>  generateConvergingColors( final int steps, final Color start, final Color dest ) {
		float[][] hsv = new float[2][3];
		
		Color.RGBtoHSB( start.getRed(), start.getGreen(), start.getBlue(), hsv[0] ); 
		Color.RGBtoHSB( dest.getRed(),  dest.getGreen(),  dest.getBlue(),  hsv[1] ); 
		
		if( Math.abs( hsv[0][0] - hsv[1][0] ) > 0.5d ) {
			if( hsv[0][0] > hsv[1][0] ) {
				hsv[1][0] += 1.0f;
			} else {
				hsv[0][0] += 1.0f;					
			}
		}		
		
		double pos;
		
		ArrayList<Color> out = new ArrayList<Color>();
		
		for( int i = 0; i < steps; i++ ) {
			// pos runs from 0 to (steps-1)/steps, so dest itself is never produced, e.g. steps 4
			// gives 0, 0.25, 0.5, 0.75.
			pos = (double)i / (double)steps;
			
			out.add( Color.getHSBColor( (float)linearInterp( pos, hsv[0][0], hsv[1][0] ), // H
					  					(float)linearInterp( pos, hsv[0][1], hsv[1][1] ), // S
					  					(float)linearInterp( pos, hsv[0][2], hsv[1][2] ) ) ); // Br
		}
		
		return out;
	}
	
	/**
	 * Generates diverging colors.
	 * @param steps the number of total colors needed
	 * @param start1 converge start color 1. Final color result will be brighter, for example, dark Blue
	 * @param dest1 converge end color 1. Final color result will be darker, for example, lightish Blue
	 * @param start2 converge start color 2 - will be used as final color for second converging set of colors. For example, tan
	 * @param dest2 converge end color 2 - will be used as final color for second converging set of colors. For example, Red
	 * @return diverging color array, used to assign color to each value
	 */
	public static ArrayList<Color> generateDivergingColors( final int steps,
														 final Color start1, final Color dest1, 
														 final Color start2, final Color dest2    ) {
		float[][] hsv = new float[4][3];
		
		Color.RGBtoHSB( start1.getRed(), start1.getGreen(), start1.getBlue(), hsv[0] ); 
		Color.RGBtoHSB( dest1.getRed(),  dest1.getGreen(),  dest1.getBlue(),  hsv[1] ); 
		
		if( Math.abs( hsv[0][0] - hsv[1][0] ) > 0.5d ) {
			if( hsv[0][0] > hsv[1][0] ) {
				hsv[1][0] += 1.0f;
			} else {
				hsv[0][0] += 1.0f;					
			}
		}
		
		Color.RGBtoHSB( start2.getRed(), start2.getGreen(), start2.getBlue(), hsv[2] );
		Color.RGBtoHSB( dest2.getRed(),  dest2.getGreen(),  dest2.getBlue(),  hsv[3] );

		if( Math.abs( hsv[2][0] - hsv[3][0] ) > 0.5d ) {
			if( hsv[2][0] > hsv[3][0] ) {
				hsv[3][0] += 1.0f;
			} else {
				hsv[2][0] += 1.0f;					
			}
		}		
		
		ArrayList<Color> out = new ArrayList<Color>();
		
		// For odd steps the second pair gets the extra color and its last one reaches dest2, e.g.
		// steps 5: positions 0, 0.5 then 0, 0.5, 1.0.
		int half = steps / 2;
		double pos;
		
		for( int i = 0; i < half; i++ ) {
			pos = (double)i / (double)half;
			
			out.add( Color.getHSBColor( (float)linearInterp( pos, hsv[0][0], hsv[1][0] ), // H
					  					(float)linearInterp( pos, hsv[0][1], hsv[1][1] ), // S
					  					(float)linearInterp( pos, hsv[0][2], hsv[1][2] ) ) ); // Br
		}

		for( int i = half; i < steps; i++ ) {
			pos = half == 0 ? 0 : (double)(i - half) / (double)half;
			
			out.add( Color.getHSBColor( (float)linearInterp( pos, hsv[2][0], hsv[3][0] ), // H
					  					(float)linearInterp( pos, hsv[2][1], hsv[3][1] ), // S
					  					(float)linearInterp( pos, hsv[2][2], hsv[3][2] ) ) ); // Br
		}
		
		return out;
	}
	
	/**
	 * Generates a variation of the base colors, lighter and less saturated the further
	 * the sequence is in the total number of colors.
	 * @param baseColors list of colors to be used for series. 
	 * @param sequence of colors to generate.
	 * @param totalNumberOfColors
	 * @return ArrayList<Color> with base colors, or null if no base colors are given
	 */
	public static ArrayList<Color> generateGenericColorVariations( Color[] baseColors, int sequence, int totalNumberOfColors ) {
		ArrayList<Color> out;
		
		if( baseColors == null ) {
			return null;
		}
		
		out = new ArrayList<Color>();
		
		final int length = baseColors.length;
		int i;
		float[] hsb = new float[3];
		
		for( i = 0; i < length; i++ ) {
			Color.RGBtoHSB( baseColors[i].getRed(), baseColors[i].getGreen(), baseColors[i].getBlue(), hsb );
			
			// sequence/totalNumberOfColors moves saturation toward 0.14 and brightness toward 1.
			// At 0 the base color is kept. E.g. 1 of 4 (0.25) turns saturation 0.8 into 0.635 and
			// brightness 0.6 into 0.7.
			out.add( Color.getHSBColor( hsb[0], 
										(float)linearInterp( (double)sequence / (double)totalNumberOfColors, hsb[1], 0.14d ), // Too saturated is too much
										(float)linearInterp( (double)sequence / (double)totalNumberOfColors, hsb[2], 1.0d ) ) );
		}
		
		return out;		
	}
	
	/**
	 * Gets the colors analogous to the specified color. Will be two colors (total of 3) adjacent to  
	 * each other on a color wheel.
	 * 
	 * <br/><br/>
	 * @param color the base color
	 * @return Color[3] where [0] is the base color. [1] is the color rotated +30 degrees and [2] is
	 * the color rotated -30 degrees on a color wheel.
	 */
	public static Color[] getAnalogousColors( final Color color ) {
		Color[] out = new Color[ 3 ];
		float[] hsv = new float[3];
		float angle;
		
		Color.RGBtoHSB( color.getRed(), color.getGreen(), color.getBlue(), hsv ); 
		
		// Hue is worked on in degrees. Adding 30 wraps with %, and subtracting 30 wraps by adding
		// 360 when negative, e.g. 18° gives 48° and 348°.
		angle = (hsv[0] * 360 + 30) % 360;
		hsv[0] *= 360; hsv[0] += -30;
		hsv[0] = hsv[0] < 0 ? 360 + hsv[0] : hsv[0];
				
		out[0] = color;
		out[1] = Color.getHSBColor( angle / 360, hsv[1], hsv[2] );
		out[2] = Color.getHSBColor( hsv[0] / 360, hsv[1], hsv[2] );
		
		return out;
	}
	
	/**
	 * Gets a complementary color from hue.
	 * @param color base color
	 * @return opposite color on the color wheel
	 */
	public static Color getComplementaryColorFromHue( final Color color ) {
		float[] hsv = new float[3];		
		
		Color.RGBtoHSB( color.getRed(), color.getGreen(), color.getBlue(), hsv );
	
		// The hue is not wrapped here and can reach up to 1.5, unlike
		// getComplementaryColorFromRGB.
		return Color.getHSBColor( hsv[0] + 0.5f, hsv[1], hsv[2] );
	}
	
	/**
	 * Gets a complimentary color. The logic begins by converting RGB to HSV format. Then
	 * the hue value is increased or decreased by 180 degrees.
	 * @param color base color
	 * @return opposite color on the color wheel
	 */
	public static Color getComplementaryColorFromRGB( final Color color ) {
		float[] hsv = new float[3];		
		
		Color.RGBtoHSB( color.getRed(), color.getGreen(), color.getBlue(), hsv );
	
		// Wrapped into 0..1, e.g. hue 0.7 becomes 1.2 % 1 = 0.2.
		return Color.getHSBColor( (hsv[0] + 0.5f) % 1.0f, hsv[1], hsv[2] );
	}
	
	/**
	 * Calculates a complementary color from a given color. The logic begins by converting
	 * RGB to RYB. RYB is then negated (negative), and transformed back to RGB. The converted
	 * color is then adjusted to preserve saturation and brightness of the base color.
	 * @param c base color
	 * @return negative, complementary color
	 */
	public static Color getComplementaryColorFromRYB( final Color c ) {
		float[] ryb = RGBtoRYB( c );
		float[] cryb = new float[3];
		
		// Each RYB channel is mirrored around 255.
		cryb[0] = 255.0f - ryb[0];
		cryb[1] = 255.0f - ryb[1];
		cryb[2] = 255.0f - ryb[2];
		
		Color baseRGB = RYBtoRGB( cryb[0], cryb[1], cryb[2] );
		
		float[] hsv = new float[3];
		Color.RGBtoHSB( baseRGB.getRed(), baseRGB.getGreen(), baseRGB.getBlue(), hsv );
		
		float[] testHsv = new float[3];
		Color.RGBtoHSB( c.getRed(), c.getGreen(), c.getBlue(), testHsv );
		
		// Only the hue of the inverted color is used. Saturation and brightness come from c.
		return Color.getHSBColor( hsv[0], testHsv[1], testHsv[2] );
	}
	
	/**
	 * Calculates a complimentary color for a list of colors.
	 * @param list base colors as a list.
	 * @return complementary colors
	 */
	public static ArrayList<Color> getComplementaryColorsFromRYB( final ArrayList<Color> list ) {
		ArrayList<Color> out = new ArrayList<Color>();
		
		for( Color c : list ) {
			out.add( getComplementaryColorFromRYB( c ) );
		}
		
		return out;
	}
	
	/**
	 * @param baseColor base color
	 * @return A darker instance of baseColor. Brightness is decreased by 0.1 
	 */
	public static Color getDarkerColor( final Color baseColor ) {
		return getDarkerColor( baseColor, 0.1f );
	}
	
	/**
	 * @param baseColor base color
	 * @param percentage percentage of darkness from 0 to 1.0f
	 * @return A darker instance of baseColor.
	 */
	public static Color getDarkerColor( final Color baseColor, final float percentage ) {
		float[] hsv = new float[3];
		Color.RGBtoHSB( baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), hsv );
		
		// This is an absolute step, not a relative one: brightness 0.5 minus 0.1 gives 0.4. It is
		// floored at 0.
		hsv[2] -= percentage;
				
		if( hsv[2] < 0 ) {
			hsv[2] = 0;
		}
		
		return Color.getHSBColor( hsv[0], hsv[1], hsv[2] );
	}
	
	/**
	 * @param color base color
	 * @return Color[3] where [0] is the base color. [1] is the color rotated +150 degrees and [2] is
	 * the color rotated -150 degrees on the color wheel. 
	 */
	public static Color[] getSplitComplementsColors( final Color color ) {
		Color[] out = new Color[ 3 ];
		float[] hsv = new float[3];
		float angle;
		
		Color.RGBtoHSB( color.getRed(), color.getGreen(), color.getBlue(), hsv ); 
		
		// Same degree arithmetic as getAnalogousColors, with 150 instead of 30.
		angle = (hsv[0] * 360 + 150) % 360;
		hsv[0] *= 360; hsv[0] += -150;
		hsv[0] = hsv[0] < 0 ? 360 + hsv[0] : hsv[0];
				
		out[0] = color;
		out[1] = Color.getHSBColor( angle / 360, hsv[1], hsv[2] );
		out[2] = Color.getHSBColor( hsv[0] / 360, hsv[1], hsv[2] );
		
		return out;
	}
	
	/**
	 * @param color base color
	 * @return Color[3] where [0] is the base color. [1] is the color rotated +120 degrees and [2] is
	 * the color rotated -120 degrees on the color wheel.
	 */
	public static Color[] getTriadicColors( final Color color ) {
		Color[] out = new Color[ 3 ];
		float[] hsv = new float[3];
		float angle;
		
		Color.RGBtoHSB( color.getRed(), color.getGreen(), color.getBlue(), hsv ); 
		
		// Same degree arithmetic as getAnalogousColors, with 120 instead of 30.
		angle = (hsv[0] * 360 + 120) % 360;
		hsv[0] *= 360; hsv[0] += -120;
		hsv[0] = hsv[0] < 0 ? 360 + hsv[0] : hsv[0];
				
		out[0] = color;
		out[1] = Color.getHSBColor( angle / 360, hsv[1], hsv[2] );
		out[2] = Color.getHSBColor( hsv[0] / 360, hsv[1], hsv[2] );
		
		return out;
	}

	/**
	 * @param color
	 * @return gray value from rgb.
	 */
	public static int gray(final int color) {
		// Red and blue are read from the opposite bytes to red()/blue(). All three are summed
		// equally, so the mean is the same. Integer division truncates, e.g. (255+0+1)/3 = 85.
		final int red = (color) & 0xFF;
		final int grn = (color >> 8) & 0xFF;
		final int blu = (color >> 16) & 0xFF;
				
		return (red + grn + blu) / 3;
	}
	
	/**
	 * @param color
	 * @return the green byte of a color
	 */
	public static int green(int color) {
		return (color >> 8) & 0xFF;
	}

	/**
	 * @param src1 used if fraction = 0.0
	 * @param src2 used if fraction = 1.0
	 * @param fraction fraction interpolated from 0.0 to 1.0 between the two source colors
	 * @return The interpolated value between the 2 source colors
	 */
	public static Color interpolateHSB( Color src1, Color src2, double fraction ) {
		float[][] hsv = new float[2][3];
		
		Color.RGBtoHSB( src1.getRed(), src1.getGreen(), src1.getBlue(), hsv[0] ); 
		Color.RGBtoHSB( src2.getRed(),  src2.getGreen(),  src2.getBlue(),  hsv[1] ); 
		
		if( Math.abs( hsv[0][0] - hsv[1][0] ) > 0.5d ) {
			if( hsv[0][0] > hsv[1][0] ) {
				hsv[1][0] += 1.0f;
			} else {
				hsv[0][0] += 1.0f;					
			}
		}
		
		return Color.getHSBColor( (float)linearInterp( fraction, hsv[0][0], hsv[1][0] ), // H
				  				  (float)linearInterp( fraction, hsv[0][1], hsv[1][1] ), // S
				  				  (float)linearInterp( fraction, hsv[0][2], hsv[1][2] ) ); // Br
	}
	
	/**
	 * Linearly interpolates value.
	 * @param frac fraction. Will be [0 .. 1.0]. Values bellow and over that are pulled up / down.
	 * @param minVal value corresponding to frac = 0.0d.
	 * @param maxVal value corresponding to frac = 1.0d.
	 * @return Result value will be between minVal and maxVal.
	 */
	private static double linearInterp( double frac, double minVal, double maxVal ) {
		// frac is clamped to 0..1 first, so 1.5 gives maxVal and -1 gives minVal.
		return ((maxVal - minVal) * Math.min( Math.max( frac, 0.0d ), 1.0d )) + minVal;
	}

	
	
	/**
	 * @param color
	 * @return the red byte of a color
	 */
	public static int red(final int color) {
		return (color >> 16) & 0xFF;
	}
	
	
	/**
	 * Return a color-int from red, green, blue components (assuming 
	 * color with alpha = 0xFF). Component values are clamped to the
	 * range (0..255).
	 * @param red   Red component [0..255] of the color
	 * @param green Green component [0..255] of the color
	 * @param blue  Blue component [0..255] of the color
	 */
	public static int rgb(int red, int green, int blue) {
		if( red < 0 )
			red = 0;
		if( red > 255 )
			red = 255;
		
		if( green < 0 )
			green = 0;
		if( green > 255 )
			green = 255;
		
		if( blue < 0 )
			blue = 0;
		if( blue > 255 )
			blue = 255;
		
		// Alpha is always 0xFF (fully opaque).
		return 	(0xFF << 24)	|
				(red  << 16)	|
				(green <<  8)	|
				(blue <<  0);
	}
	
	/**
	 * Return a color-int from red, green, blue components (assuming
	 * color with alpha = 0xFF). These component values should be 
	 * (0..255), and there is no range check performed, so if they 
	 * are out of range, the returned color is undefined.
	 * @param red   Red component [0..255] of the color
	 * @param green Green component [0..255] of the color
	 * @param blue  Blue component [0..255] of the color
	 */
	public static int rgbv(int red, int green, int blue) {
		// There is no clamping, so out-of-range values spill into the neighbouring bytes.
		return 0xFF000000 | (red << 16) | (green << 8) | (blue << 0);
	}
}
