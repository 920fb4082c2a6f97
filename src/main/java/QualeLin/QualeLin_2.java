package QualeLin;

import QuavaNo.QuavaNo_2;

import RenlaLio.AGButton;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGMovementStyle;
import VelmeVo.QualeLinAlign;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import ElveVik.ElveVik_2;

import NorleTix.GMFont;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The QualeLin_2 class represents atomic elements that may contain text.
 * They inherit and extend properties from the AGButton class, like movement, scaling, etc. and have their own properties like font style, shadow, stroke, etc.
 * @see AGButton
 * 
 */
public class QualeLin_2 extends AGButton {
	public static final String TAG = "QualeLin";
	
	/**
	 * Holds the only open edit box. It is set at the end of editString and cleared in
	 * closeTextField, so at most one QualeLin_2 is edited at a time.
	 */
	public static EditText textFieldRef;
	
	public AGBasicString text;		/**< Container for string's text*/
	public AGColor placeHolderColor;/**< String's placeholder text color*/
	public AGBasicString placeHolder;/**< String's placeholder text when is empty*/
	public boolean isEditable;		/**< Enables the QualeLin_2 for edition by the user. When edited, opens a textFieldRef on top of the screen*/
	public int maxLength;			/**< Max string size to be editable*/
	public AGBasicString saveKey;	/**< Key for saving text value if it is editable*/
	public AGBasicString excludedCharacters;		/**< Characters that would be removed from editable string*/
	
	private float textSize;			/**< Current text size*/
	private float textSizeObjective;/**< Text size objective, the current text size approaches it on update*/	
	public AGFontStyle fontStyle;	/**< Selected font style for string*/
	public QualeLinAlign alignment;	/**< String alignment, normally used with position animation if text needs to be aligned right or left*/	
	private AGColor shadowColor;	/**< Current shadow color*/
	private AGColor shadowColorObjective;/**< Shadow color objective, the current shadow color approaches it on update*/
	
	public float strokeSize;		/**< Current stroke size (if 0, stroke is removed)*/
	private AGColor strokeColor;	/**< Current stroke color*/
	private AGColor strokeColorObjective;/**< Stroke color objective, the current stroke color approaches it on update*/

	/**
	 * Constructor for QualeLin_2
	 */
	public QualeLin_2(AG2DPoint point, AG2DSize size, String _text) {
		super(AGConstants.textureNull, point);
		// Plain strings ignore touches. prepareForEdit turns touch on.
		this.setCanTouch(false);
		
		this.setSizeToAdd(0);
		this.text = new AGBasicString(_text);
		this.placeHolderColor = AGColor.AGColorDarkGrey;
		this.placeHolder = new AGBasicString("");
		this.isEditable = false;
		// -1 means no length limit.
		this.maxLength = -1;
		this.saveKey = new AGBasicString(null);
		this.excludedCharacters = new AGBasicString("");
		this.shape.size.set(size);
		// The caller's size object is released after its values are copied, so the caller must not
		// use it again. copy passes a fresh copy for this reason.
		AGTemplateFunctions.Delete(size);
		this.textSize = 1;
		this.textSizeObjective = 1;
		this.fontStyle = AGFontStyle.get(GMFont.Constants.Foo);
		// Must run after the size and font style are set. It picks the largest text size that fits
		// the rect, and is skipped when the text is null.
		this.calculateTextSize();
		this.alignment = QualeLinAlign.Center;
		this.shadowColor = AGColor.AGColorMake(0, 0, 0, 255);
		this.shadowColorObjective = AGColor.AGColorMake(0, 0, 0, 255);
		this.shadowOffset.setValues(2, -1.5f);
		this.shadowExtraSize = 0;
		this.haveShadow = true;
		this.strokeSize = 0;
		this.strokeColor = AGColor.AGColorMake(0, 0, 0, 255);
		this.strokeColorObjective = AGColor.AGColorMake(0, 0, 0, 255);
	}
	
	/**
	 * Release QualeLin_2's memory
	 */
	@Override
	public void release() {
		// The owned string holders are released before the base class.
		AGTemplateFunctions.Delete(this.text);
		AGTemplateFunctions.Delete(this.placeHolder);
		AGTemplateFunctions.Delete(this.saveKey);
		AGTemplateFunctions.Delete(this.excludedCharacters);
		super.release();
	}
	
	/**
	 * Make a copy of current QualeLin_2
	 * @return QualeLin_2
	 */
	@Override
	public QualeLin_2 copy() {
		// Center and size are passed as copies because the constructor releases the size it
		// receives.
		QualeLin_2 returnValue = new QualeLin_2(this.shape.center.copy(), this.shape.size.copy(), this.text.get());
		returnValue.init(this);
		return returnValue;
	}
	
	/**
	 * Superimpose properties to QualeLin_2
	 * @param string choose QualeLin_2 properties that will be applied
	 */
	public void init(QualeLin_2 string) {
		super.init(string);
		
		this.textSize = string.textSize;
		this.textSizeObjective = string.textSizeObjective;
		// Only the text and its look are copied. placeHolder, maxLength, saveKey,
		// excludedCharacters and isEditable keep this object's values.
		this.text.set(string.text.get());
		this.shadowColor.set(string.shadowColor);
		this.shadowColorObjective.set(string.shadowColorObjective);
		this.shadowOffset.set(string.shadowOffset);
		this.shadowExtraSize = string.shadowExtraSize;
		this.haveShadow = string.haveShadow;
		this.strokeSize = string.strokeSize;
		this.strokeColor.set(string.strokeColor);
		this.strokeColorObjective.set(string.strokeColorObjective);
		this.fontStyle = string.fontStyle;
		this.alignment = string.alignment;
	}
	
	/**
	 * QualeLin_2 Activity lifecycle, calls super class method and then opens the edit box
	 */
	@Override
	public boolean doActivity() {
		// Every activity opens the edit box. The result is always true.
		super.doActivity();
		this.editString();
		return true;
	}

	/**
	 * Intentionally empty; all drawing happens in drawText.
	 */
	@Override
	public void draw() {}
	
	/**
	 * Draw the QualeLin_2 base and its text
	 */
	@Override
	public void drawText() {
		// Nothing is drawn when the text is null, hidden or off screen.
		if (this.text == null || this.isHidden || !this.isInScreen())
			return;

		// Draw Group
		
		this.drawBase();
		AG.EM().FONT().drawTextInRect(this);
	}
	
	/**
	 * Updates string position, size, text size, rotation, colors
	 * @param tDelta Time delta since last loop update
	 */
	@Override
	public void update(double tDelta) {
		super.update(tDelta);
		
		// Text size
		if (this.text != null)
			this.text.update(tDelta);
		// Text size moves toward the objective at a constant rate of tDelta times sizeSpeed times
		// updateSpeed.
		if (this.textSize != this.textSizeObjective)
			this.textSize = GarraRel_2.aproximaValores(this.textSize, this.textSizeObjective, tDelta*this.sizeSpeed*this.updateSpeed, AGMovementStyle.Constant);

		// Shadow
		if (this.haveShadow) {
			this.shadowColor.r = GarraRel_2.aproximaValores(this.shadowColor.r, this.shadowColorObjective.r, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.shadowColor.g = GarraRel_2.aproximaValores(this.shadowColor.g, this.shadowColorObjective.g, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.shadowColor.b = GarraRel_2.aproximaValores(this.shadowColor.b, this.shadowColorObjective.b, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.shadowColor.setAlpha(GarraRel_2.aproximaValores(this.shadowColor.getAlpha(), this.shadowColorObjective.getAlpha(), tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant));
		}
		// Stroke
		if (this.strokeSize > 0.0f) {
			this.strokeColor.r = GarraRel_2.aproximaValores(this.strokeColor.r, this.strokeColorObjective.r, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.strokeColor.g = GarraRel_2.aproximaValores(this.strokeColor.g, this.strokeColorObjective.g, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.strokeColor.b = GarraRel_2.aproximaValores(this.strokeColor.b, this.strokeColorObjective.b, tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant);
			this.strokeColor.setAlpha(GarraRel_2.aproximaValores(this.strokeColor.getAlpha(), this.strokeColorObjective.getAlpha(), tDelta*this.colorSpeed*this.updateSpeed, AGMovementStyle.Constant));
		}
	}

	/**
	 * Apply a color multiplier to string, Img(Base) and shadow colors and objectives
	 * @param colorMultiplier a proportional value to multiply r/g/b color values
	 */
	@Override
	public void applyColorAndObjectiveValue(float colorMultiplier) {
		super.applyColorAndObjectiveValue(colorMultiplier);
		this.shadowColor.applyColorMultiplier(colorMultiplier);
		this.shadowColorObjective.applyColorMultiplier(colorMultiplier);
	}
	
	/**
	 * Add specified color values to QualeLin_2 Img(Base), stroke and shadow colors
	 * @param r Red color value to add
	 * @param g Green color value to add
	 * @param b Blue color value to add
	 * @param a Alpha color value to add
	 */
	@Override
	public void addColors(float r, float g, float b, float a) {
		super.addColors(r, g, b, a);
		this.strokeColor.add(r, g, b, a);
		this.shadowColor.add(r, g, b, a);
	}

	/**
	 * Add specified color values to QualeLin_2 Img(Base), stroke and shadow color objectives
	 * @param r Red color value to add
	 * @param g Green color value to add
	 * @param b Blue color value to add
	 * @param a Alpha color value to add
	 */
	@Override
	public void addColorsObjectives(float r, float g, float b, float a) {
		super.addColorsObjectives(r, g, b, a);
		this.strokeColorObjective.add(r, g, b, a);
		this.shadowColorObjective.add(r, g, b, a);
	}
	
	/**
	 * Get text Shadow color
	 * @return Shadow color
	 */
	public AGColor getShadowColor() {
		return this.shadowColor;
	}
	
	/**
	 * Set Text Shadow color
	 * @param colorToSet Color to apply
	 */
	public void setShadowColor(AGColor colorToSet) {
		this.shadowColor.set(colorToSet);
	}
	
	/**
	 * Set Text Shadow color objective
	 * @param colorToSet Color to apply
	 */
	public void setShadowColorObjective(AGColor colorToSet) {
		this.shadowColorObjective.set(colorToSet);
	}
	
	/**
	 * Set Text Shadow color and color objective
	 * @param colorToSet Color to apply
	 */
	public void setShadowColorAndObjective(AGColor colorToSet) {
		this.setShadowColor(colorToSet);
		this.setShadowColorObjective(colorToSet);
	}

	/**
	 * Get text stroke color
	 * @return Stroke color
	 */
	public AGColor getStrokeColor() {
		return this.strokeColor;
	}
	
	/**
	 * Set Text stroke color
	 * @param colorToSet Color to apply
	 */
	public void setStrokeColor(AGColor colorToSet) {
		this.strokeColor.set(colorToSet);
	}
	
	/**
	 * Set Text stroke color objective
	 * @param colorToSet Color to apply
	 */
	public void setStrokeColorObjective(AGColor colorToSet) {
		this.strokeColorObjective.set(colorToSet);
	}
	
	/**
	 * Set Text stroke color and color objective
	 * @param colorToSet Color to apply
	 */
	public void setStrokeColorAndObjective(AGColor colorToSet) {
		this.setStrokeColor(colorToSet);
		this.setStrokeColorObjective(colorToSet);
	}
	
	/**
	 * Get AGBasicString text
	 * @return Text of AGBasicString
	 */
	public AGBasicString getAGBasicString() {
		return this.text;
	}

	/**
	 * Set AGBasicString text
	 * @param string AGBasicString containing text
	 */
	public void setBasicString(AGBasicString string) {
		// The old text is released and the passed object is taken over as is, so the caller must
		// not release it. Null leaves the text null, which drawText skips.
		if (this.text != null) {
			AGTemplateFunctions.Delete(this.text);
			this.text = null;
		}
		
		this.text = string;
	}
	
	/**
	 * Get text
	 * @return Real text
	 */
	public String getText() {
		return this.text.get();
	}

	/**
	 * Set text
	 * @param text Text
	 */
	@Override
	public void setText(String text) {
		this.text.set(text);
		// Re-clamps the current size to fit the new text. A clamp can only lower the size, so a
		// size shrunk for a long text is not enlarged again when a shorter text is set.
		this.setTextSizeAndObjective(this.textSize);
	}
	
	/**
	 * Set text size to fit button Width and Height, so if its a long text or a large real size for current button, the text wouldn't be larger than button
	 */
	public void calculateTextSize() {
		if (this.text.get() != null)
			this.setTextSizeAndObjective(AG.EM().FONT().calculateTextSize(this));
	}
	
	/**
	 * Find the font size for current Font Style if it were on the edit box
	 * @return font size for the edit box
	 */
	public float fontEditSize() {
		// Converts the engine text scale into an edit-box font size. For example, fontSize 20,
		// textSize 1, ratio 1 and screenRatio 2 give 10.
		return (this.fontStyle.fontSize*this.textSize*this.shape.size.ratio)/AG.EM().SCM().screenRatio;
	}
	
	/**
	 * Get text size
	 * @return float
	 */
	@Override
	public float getTextSize() {
		return this.textSize;
	}
	
	/**
	 * Get text width with current fontStyle
	 * @return width
	 */
	public float getWidth() {
		// Measuring uses the engine's shared selected font. This string's font is selected only
		// for the measurement, and the previous one is restored afterwards.
		AGFontStyle currentStyle = AG.EM().FONT().fontTexture.getSelectedFont();
		AG.EM().FONT().fontTexture.selectFont(this.fontStyle);
		
		float paramValue = AG.EM().FONT().getTextWidthForQualeLin(this);
		AG.EM().FONT().fontTexture.selectFont(currentStyle);
		return paramValue;
	}
	
	/**
	 * Get text rows with current fontStyle
	 * @return rows
	 */
	public int getRows() {
		AGFontStyle currentStyle = AG.EM().FONT().fontTexture.getSelectedFont();
		AG.EM().FONT().fontTexture.selectFont(this.fontStyle);
		float paramValue = AG.EM().FONT().getParamOfQualeLin(this, false, true);
		AG.EM().FONT().fontTexture.selectFont(currentStyle);
		// The row count comes back as a float and is rounded to the nearest whole row.
		return AGMath.roundd(paramValue);
	}
	
	/**
	 * Set text size
	 * @param size text size to apply
	 */
	@Override
	public void setTextSize(float size) {
		this.textSize = size;
	}
	
	/**
	 * Set text size objective
	 * @param sizeObjetive text size objective to apply
	 */
	@Override
	public void setTextSizeObjective(float sizeObjetive) {
		this.textSizeObjective = sizeObjetive;
	}
	
	/**
	 * Set text size and text size objective
	 * @param sizeToSet text size to apply
	 */
	@Override
	public void setTextSizeAndObjective(float sizeToSet) {
		// The requested size is stored first and then capped at the largest size that fits the
		// rect. The objective is set to the same value so update does not animate toward it.
		this.textSize = sizeToSet;

		// Check maxSize in Width and Heigth

		float maxTextSize = AG.EM().FONT().calculateTextSize(this);
		if (maxTextSize < sizeToSet)
			this.textSize = maxTextSize;
		
		this.textSizeObjective = this.textSize;
	}
	
	/**
	 * Closes the single shared edit box on the UI thread. The keyboard is hidden only if a field
	 * exists, but the layout is always emptied and banners are always shown again.
	 */
	public static void closeTextField() {
		AG.mainActivity.runOnUiThread(new Runnable() {
			@Override
            public void run() {
				if (QualeLin_2.textFieldRef != null) {
					QualeLin_2.textFieldRef.clearFocus();
					InputMethodManager imm = (InputMethodManager)AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(QualeLin_2.textFieldRef.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
				}

				ViewGroup vg = (ViewGroup) AG.mainActivity.getWindow().findViewById(ElveVik_2.textLayoutId);
				vg.removeAllViews();
				QualeLin_2.textFieldRef = null;
				QuavaNo_2.shared().unhideBanners();
			}
		});
	}
	
	/**
	 * To call when user press enter after typing an QualeLin_2 textFieldRef
	 */
	public void finishEditing() {
		// Relies on the static textFieldRef still pointing at the open field. It is cleared inside
		// closeTextField, so it must be read before that call.
		String string = textFieldRef.getText().toString();
		if (string == null)
			string = "";
		// The text is filtered again with maxLength and the excluded characters before it is
		// stored, because the field's content is not taken as final.
		string = AG.EM().FONT().filteredString(string, this.maxLength, this.excludedCharacters.get());
		
		this.setText(string);
		
		// A null saveKey, the constructor default, means the edited text is kept only in memory.
		if (this.saveKey.get() != null) {
			AGInformationManager.saveString(this.saveKey.get(), this.getText());
		}

        // The field is torn down on the UI thread, then the TextInput menu that editString opened
        // is removed.
        closeTextField();
		AG.EM().MM().removeMenu(AGMenus.Constants.TextInput.value);
	}
	
	/**
	 * Open a virtual textFieldRef for text editing
	 */
	public void editString() {
		final QualeLin_2 self = this;
		AG.mainActivity.runOnUiThread(new Runnable() {
			@Override
            public void run() {
				// Banners stay hidden for as long as the edit box is open. closeTextField shows
				// them again.
				QuavaNo_2.shared().hideBanners();
				final ExtendedEditText editText = new ExtendedEditText(AG.context, self);
				
				// Custom filter, before applying the default for max length
				InputFilter filterCustom = new InputFilter() {
					
					@Override
					public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
						// Runs on the inserted text alone, not on the whole field. If filtering
						// would change it at all, the edit is rejected by returning the replaced
						// text. Returning null accepts the input as typed.
						String filteredes = AG.EM().FONT().filteredString(source.toString(), self.maxLength, self.excludedCharacters.get());
						
						if (AGBasicString.compareStrings(filteredes, source.toString()))
							return null;
						// Reject the change by keeping the replaced text
						else
							return dest.subSequence(dstart, dend);
					}

				};
				
				// maxLength below zero (the constructor's -1) means no length limit, so only the
				// custom filter is installed. Otherwise the custom filter runs first and the
				// LengthFilter caps the total length.
				InputFilter[] inputFilters = new InputFilter[(self.maxLength >= 0) ? 2 : 1];
				inputFilters[0] = filterCustom;
				if (self.maxLength >= 0)
					inputFilters[1] = new InputFilter.LengthFilter(self.maxLength);
				
				editText.setFilters(inputFilters);

				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			        	boolean shouldFinish = false;
			             
						// Only the key-down of Enter counts, so a single press does not finish
						// twice through its down and up events.
						if (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			            	shouldFinish = true;
			            	
						if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || shouldFinish)
							self.finishEditing();
						// Returns false so the action is not consumed and the field's default
						// handling still runs after finishing.
						return false;
					}
				});
				
				editText.setBackgroundColor(Color.WHITE);
				editText.setTextColor(Color.BLACK);
				editText.setHintTextColor(Color.GRAY);
				editText.setGravity(Gravity.CENTER);
				editText.setSingleLine(true);

				editText.setTypeface(AG.EM().FONT().fontTexture.fonts.get(self.fontStyle.value));
				float editTextSize = self.fontEditSize();
				// The box is 70% of the smaller device side, for example 756 px on a 1080x1920
				// device. Its height is two lines of the edit font scaled by density and ratio.
				float widthSize = 0.7f*AGMath.minFloat(AG.EM().SCM().deviceWidth(), AG.EM().SCM().deviceHeight());
				float heightSize = 2.0f*editTextSize*AG.EM().SCM().screenDensity*AG.EM().SCM().screenRatio;
				
				editText.setTextSize(editTextSize);
				// A null text is replaced with an empty one, so the field and finishEditing always
				// have a string to work with.
				if (self.text.get() == null)
					self.text.set("");
				editText.setText(self.text.get());
				editText.setHint(self.placeHolder.get());
				
				RelativeLayout vg = (RelativeLayout) AG.mainActivity.findViewById(ElveVik_2.textLayoutId);
		        RelativeLayout.LayoutParams rel_btn=new RelativeLayout.LayoutParams((int)widthSize, (int)heightSize);
		        // -1 is RelativeLayout.TRUE, which centers the box in the text layout.
		        rel_btn.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		        vg.addView(editText, rel_btn);

				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				InputMethodManager imm = (InputMethodManager)AG.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
				
				// The field is published only after it is attached and focused. The menu reads the
				// string being edited through AGMenus.stringRef.
				QualeLin_2.textFieldRef = editText;
				
				AGMenus.stringRef = self;
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.TextInput), true);
			}
		});
	}
	
	/**
	 * Make a string editable by user
	 */
	public void prepareForEdit(String _placeHolder, int maxLenght, String _saveKey) {
		this.isEditable = true;
		this.setCanTouch(true);
		this.placeHolder.set(_placeHolder);
		this.maxLength = maxLenght;
		this.saveKey.set(_saveKey);
	}
	
	/**
	 * Apply text colors and text stroke and shadow dimensions to the QualeLin_2, specifying one of the possible colors by AGColor.Constants
	 * @param colorToUse Color constant to be used in string
	 * @param strokeSize Size of the stroke
	 * @param shadowOffsetx Horizontal shadow offset
	 * @param shadowOffsety Vertical shadow offset
	 */
	public void colorizeWithValues(AGColor.Constants colorToUse, float strokeSize, float shadowOffsetx, float shadowOffsety) {
		// The passed strokeSize applies only to cases that keep a stroke. The Clean and NoStroke
		// cases force it to zero.
		this.strokeSize = strokeSize;
		this.shadowOffset.setValues(shadowOffsetx, shadowOffsety);
		
		switch (colorToUse) {
			case CleanWhite:
				// Clean cases turn the shadow off. No case turns it back on, so a later colorize
				// keeps it off.
				this.haveShadow = false;
				this.strokeSize = 0.0f;
				this.setColorAndObjective(AGColor.AGColorWhite);
				break;
			case CleanBlack:
				this.haveShadow = false;
				this.strokeSize = 0.0f;
				this.setColorAndObjective(AGColor.AGColorBlack);
				break;
			case CleanGrey_109_137_153:
				this.haveShadow = false;
				this.strokeSize = 0.0f;
				this.setColorAndObjective(AGColor.AGColorGrey_109_137_153);
				break;
			case CleanGrey_93_101_111:
				this.haveShadow = false;
				this.strokeSize = 0.0f;
				this.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
				break;
			case NoStrokeYellow_Brown:
				this.strokeSize = 0.0f;
				// NoStroke cases keep only the vertical shadow offset.
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
				break;
			case NoStrokeWhiteBlue_DarkBlue:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.fontBlueCombinationText);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
				break;
			case NoStrokeWhite_Green:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.fontGreenCombinationShadow);
				break;
			case NoStrokeWhite_StrongGreen:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
				break;
			case NoStrokeWhite_DarkOrange:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeWhite_DarkOrangeShadow);
				break;
			case NoStrokeWhite_MidDarkBlue:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeWhite_MidDarkBlue);
				break;
			case NoStrokeWhite_DarkRed:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.AGColorDarkRed);
				break;
			case NoStrokeWhite_Yellow:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
				break;
			case NoStrokeWhite_Grey:
				this.strokeSize = 0.0f;
				this.shadowOffset.x = 0;
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setShadowColorAndObjective(AGColor.AGColorGrey_50_63_74);
				break;
			case White_DarkBlue:
				this.setColorAndObjective(AGColor.AGColorWhite);
				this.setStrokeColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeWhiteBlue_DarkBlueCombinationShadow);
				break;
			case Blue:
				this.setColorAndObjective(AGColor.fontBlueCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontBlueCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontBlueCombinationShadow);
				break;		
			case StrongBlue:
				this.setColorAndObjective(AGColor.fontStrongBlueCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontStrongBlueCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
				break;
			case Cyan:
				this.setColorAndObjective(AGColor.fontCyanCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontCyanCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontCyanCombinationShadow);
				break;
			case Red:
				this.setColorAndObjective(AGColor.fontRedCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontRedCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontRedCombinationShadow);
				break;
			case StrongRed:
				this.setColorAndObjective(AGColor.fontStrongRedCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontStrongRedCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontStrongRedCombinationShadow);
				break;
			case Green:
				this.setColorAndObjective(AGColor.fontGreenCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontGreenCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontGreenCombinationShadow);
				break;
			case StrongGreen:
				this.setColorAndObjective(AGColor.fontStrongGreenCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontStrongGreenCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontStrongGreenCombinationShadow);
				break;
			case Yellow:
				this.setColorAndObjective(AGColor.fontYellowCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontYellowCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontYellowCombinationShadow);
				break;
			case White_Brown:
				this.setColorAndObjective(AGColor.fontWhite_BrownCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontWhite_BrownCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontWhite_BrownCombinationShadow);
				break;
			case Grey:
				this.setColorAndObjective(AGColor.fontGreyCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontGreyCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontGreyCombinationShadow);
				break;
			case Lilac:
				this.setColorAndObjective(AGColor.fontLilacCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontLilacCombinationStroke);
				this.setShadowColorAndObjective(AGColor.fontLilacCombinationShadow);
				break;
			case Yellow_Brown:
				this.setColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationText);
				this.setStrokeColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
				this.setShadowColorAndObjective(AGColor.fontNoStrokeYellow_BrownCombinationShadow);
				break;
		}
	}
	
	/**
	 * Apply text colors and text stroke and shadow dimensions to the QualeLin_2, same as colorizeWithValues but with default values
	 * @see colorizeWithValues
	 * @param colorToUse Color constant to be used in string
	 */
	public void colorize(AGColor.Constants colorToUse) {
		// Defaults are a stroke of 1 and a shadow offset of (2, -3).
		this.colorizeWithValues(colorToUse, 1, 2, -3);
	}

	/**
	 * Edit field that routes Back to finishEditing of the string it edits.
	 */
	public class ExtendedEditText extends EditText {
		QualeLin_2 stringRef;
		
		public ExtendedEditText(Context context, QualeLin_2 stringRef) {
			super(context);
			this.stringRef = stringRef;
		}
		
		@Override
		public boolean onKeyPreIme(int keyCode, KeyEvent event) {
			// Back pressed?
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// Back does not cancel the edit. The key is passed on to the field and the typed
				// text is committed through finishEditing, the same as pressing Done.
				this.dispatchKeyEvent(event);
				this.stringRef.finishEditing();
				return false;
			}
			
			return super.onKeyPreIme(keyCode, event);
		}
	}
}
