/*
 * Builds a cashier screen in code and turns keypad input into an amount in cents. The root
 * FrameLayout stacks a vertical content column (colored strip, title bar, amount card, keypad)
 * under a full-screen overlay. The overlay holds the payment-method header and channel grid, and
 * it starts hidden. KeypadClickListener edits inputText through inputDigit, deleteDigit and
 * clearAmount, then calls refreshAmount to redraw it; confirm copies the typed value into amount
 * and shows the overlay. setOrderJson can instead fix the amount from the order's "amt" field,
 * which locks the keypad behind the overlay, and toJson writes amount back into that order.
 */
package com.dorsaza.synthpayplugin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.image.Base64Images;
import com.dorsaza.synthpayplugin.image.DimensionUtils;
import com.dorsaza.synthpayplugin.theme.ButtonDrawables;
import com.dorsaza.synthpayplugin.theme.ColorPalette;
import com.dorsaza.synthpayplugin.widget.SquareLinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierPanel {

    private LinearLayout contentLayout;
    private FrameLayout rootLayout;
    /**
     * Package-private so KeypadClickListener and PanelDismissListener can check and change its
     * visibility; while it is VISIBLE the keypad ignores every tap.
     */
    FrameLayout overlayLayout;
    private Activity activity;
    private LinearLayout bottomPanel;
    private TextView amountText;
    private GridView channelGrid;
    private ImageView logoView;
    private TextView payMethodText;
    /**
     * Package-private so KeypadClickListener can tell these three action keys apart from digit
     * keys by object identity.
     */
    TextView backButton;
    TextView confirmButton;
    TextView clearButton;

    // digits typed on the keypad, amount in cents
    private String inputText = "";
    /**
     * Raw order string kept by setOrderJson; toJson parses it again so that fields other than
     * "amt" are carried over.
     */
    private String orderJson;
    /**
     * Amount in cents reported by getAmount and toJson. Besides the constructor it is set only by
     * showOverlay, clearAmount and setOrderJson, so typing digits alone does not change it until
     * confirm is pressed.
     */
    private long amount = 0;

    /**
     * True when the order carried no usable amount; it lets the overlay be dismissed by a tap and
     * the keypad be used again.
     */
    boolean editable = false;

    /**
     * Always two decimals, e.g. 5 cents formats as 0.05 and 1200 cents as 12.00.
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.00");

    public CashierPanel(Activity activity) {
        this.activity = activity;
        amount = 0;
        buildViews();
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public TextView getPayMethodText() {
        return payMethodText;
    }

    public GridView getChannelGrid() {
        return channelGrid;
    }

    /**
     * Order matters here: the overlay is added to rootLayout after contentLayout so it draws on
     * top, and the build calls append children to contentLayout from top to bottom.
     * buildBottomPanel must run after overlayLayout exists because it adds into it and hides it.
     */
    private void buildViews() {
        rootLayout = new FrameLayout(activity);

        contentLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(linearLayoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(ColorPalette.colorBackground);
        rootLayout.addView(contentLayout);

        overlayLayout = new FrameLayout(activity);
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setOnClickListener(new PanelDismissListener(this));
        rootLayout.addView(overlayLayout, flayoutParams);

        buildSpacer();
        buildTitleBar();
        buildAmountRow();
        buildKeypad();
        buildBottomPanel();
    }

    /**
     * Every key, including back, clear and confirm, is made here, so each gets a
     * KeypadClickListener bound to this panel; that listener decides what the key does.
     */
    private TextView createKeyButton(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setBackground(ButtonDrawables.createPressableDrawable(activity));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.toPx(activity, 30));
        textView.setOnClickListener(new KeypadClickListener(this));
        return textView;
    }

    /**
     * Copies the typed amount into amount at confirm time, so getAmount and toJson see the
     * confirmed value rather than later keypad edits.
     */
    final void showOverlay() {
        amount = currentAmount();
        overlayLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws amountText from inputText by dividing the cent count by 100, e.g. "12345" shows as
     * 123.45 and "5" shows as 0.05. Empty input resets everything through clearAmount, which also
     * disables confirm.
     */
    final void refreshAmount() {
        if (TextUtils.isEmpty(inputText)) {
            clearAmount();
        } else {
            // The upper bound is 99999999999 cents; appendInput and setOrderJson both keep
            // inputText within it, and if it is exceeded here the last digit is dropped without
            // redrawing the text.
            if (Long.parseLong(inputText) > 99999999999L) {
                deleteDigit();
            } else {
                // Dividing by 100 always gives a terminating decimal, so BigDecimal.divide without
                // a scale or rounding mode does not throw here.
                BigDecimal inputNum = new BigDecimal(inputText);
                BigDecimal divNum = inputNum.divide(BigDecimal.valueOf(100));
                String newAmount = amountFormat.format(divNum.doubleValue());
                amountText.setText(newAmount);
            }
        }
    }
    /**
     * A leading zero is dropped: pressing 0 on empty input does nothing, so the input never starts
     * with 0, and pressing 0 then 5 gives "5" (0.05).
     */
    final void inputDigit(String digits) {
        if (TextUtils.isEmpty(inputText)) {
            if ("0".equals(digits)) {
                return;
            }
            this.appendInput(digits);
        } else {
            this.appendInput(digits);
        }
    }

    /**
     * Resets both the typed input and the confirmed amount, and disables confirm until
     * KeypadClickListener sees a non-zero amount again.
     */
    protected void clearAmount() {
        amount = 0L;
        amountText.setText("0.00");
        inputText = "";
        confirmButton.setEnabled(false);
    }

    /**
     * Only trims the string and does nothing on empty input; the caller must call refreshAmount
     * afterwards to update the display.
     */
    final void deleteDigit() {
        if (!TextUtils.isEmpty(inputText)) {
            inputText = inputText.substring(0, inputText.length() - 1);
        }
    }

    /**
     * Refuses a digit that would push the value above 99999999999 cents (999,999,999.99) and
     * leaves inputText unchanged; e.g. with eleven 9s typed, any further digit is refused.
     */
    private boolean appendInput(String digits) {
        String tmpAmount = inputText + digits;
        double value = Double.parseDouble(tmpAmount);
        if (value > 9.9999999999E10) {
            return false;
        }
        inputText = tmpAmount;
        return true;
    }

    /**
     * Returns the typed cent count, or 0 when nothing is typed; the length cap keeps it well
     * inside long range.
     */
    final long currentAmount() {
        if (TextUtils.isEmpty(inputText)) {
            return 0L;
        }
        return new BigDecimal(inputText).longValue();
    }

    /**
     * Lays out a weighted spacer that pushes the keypad to the bottom, a 1-pixel separator, then a
     * keypad row split 3:1 between the digit column and the action column.
     */
    private void buildKeypad() {
        View space = new View(activity);
        LinearLayout.LayoutParams space_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        space_params.weight = 1.0f;
        contentLayout.addView(space, space_params);

        View separator = new View(activity);
        LinearLayout.LayoutParams separator_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );
        separator.setBackgroundColor(ColorPalette.colorDisabled);
        contentLayout.addView(separator, separator_params);

        SquareLinearLayout keypadLayout = new SquareLinearLayout(activity);
        keypadLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams keypadLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(keypadLayout, keypadLayoutParams);

        LinearLayout digitLayout = new LinearLayout(activity);
        digitLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams digitLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        digitLayoutParams.weight = 3;
        keypadLayout.addView(digitLayout, digitLayoutParams);

        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Shared by every digit key, so each takes an equal third of its row.
        keyParams.weight = 1;

        LinearLayout rowlayout = new LinearLayout(activity);
        rowlayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        rowParams.weight = 1.0f;
        // Rows 1-2-3, 4-5-6 and 7-8-9 each get weight 1 and the 0 key fills the fourth row by
        // itself, so the digit column has four equal rows.
        digitLayout.addView(rowlayout, rowParams);
        rowlayout.addView(createKeyButton("1"), keyParams);
        rowlayout.addView(createKeyButton("2"), keyParams);
        rowlayout.addView(createKeyButton("3"), keyParams);

        rowlayout = new LinearLayout(activity);
        rowlayout.setOrientation(LinearLayout.HORIZONTAL);
        rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1.0f);
        digitLayout.addView(rowlayout, rowParams);
        rowlayout.addView(createKeyButton("4"), keyParams);
        rowlayout.addView(createKeyButton("5"), keyParams);
        rowlayout.addView(createKeyButton("6"), keyParams);

        rowlayout = new LinearLayout(activity);
        rowlayout.setOrientation(LinearLayout.HORIZONTAL);
        rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1.0f);
        digitLayout.addView(rowlayout, rowParams);
        rowlayout.addView(createKeyButton("7"), keyParams);
        rowlayout.addView(createKeyButton("8"), keyParams);
        rowlayout.addView(createKeyButton("9"), keyParams);

        TextView zeroKey = createKeyButton("0");
        rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1.0f);
        digitLayout.addView(zeroKey, rowParams);

        LinearLayout actionLayout = new LinearLayout(activity);
        actionLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams actionLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        actionLayoutParams.weight = 1;
        keypadLayout.addView(actionLayout, actionLayoutParams);

        // In the action column back and clear each take weight 1 and confirm takes 2 out of 4, so
        // confirm is as tall as two digit rows.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        buttonParams.weight = 1.0f;
        backButton = createKeyButton("回退");
        actionLayout.addView(backButton, buttonParams);
        clearButton = createKeyButton("清除");
        actionLayout.addView(clearButton, buttonParams);
        confirmButton = createKeyButton("确定");
        // This background and the color state list replace the ones set by createKeyButton, so
        // confirm's look can follow its enabled state.
        confirmButton.setBackground(ButtonDrawables.createTriStateDrawable(activity));
        confirmButton.setTextColor(ColorPalette.getTextColorStateList());
        buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        buttonParams.weight = 2.0f;
        actionLayout.addView(confirmButton, buttonParams);
    }

    /**
     * The bottom panel sits at the bottom of the overlay, with the header above the grid; the
     * overlay is hidden here so the keypad stays usable until confirm or setOrderJson shows it.
     */
    private void buildBottomPanel() {
        bottomPanel = new LinearLayout(activity);
        bottomPanel.setBackgroundColor(ColorPalette.colorWhite);
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.BOTTOM;
        overlayLayout.addView(bottomPanel, panelParams);
        overlayLayout.setVisibility(View.GONE);

        buildPayHeader(bottomPanel);
        buildChannelGrid(bottomPanel);
    }

    /**
     * Three stretched columns in a fixed-height grid; the transparent selector hides the grid's
     * own press highlight. No adapter is set here; callers reach the grid through getChannelGrid.
     */
    private void buildChannelGrid(LinearLayout bottomPanel) {
        channelGrid = new GridView(activity);
        channelGrid.setColumnWidth(DimensionUtils.toPx(activity, 120));
        channelGrid.setGravity(Gravity.CENTER);
        channelGrid.setSelector(new ColorDrawable(ColorPalette.colorTransparent));
        channelGrid.setNumColumns(3);
        channelGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.toPx(activity, 330));
        bottomPanel.addView(channelGrid, gridLayoutParams);
    }

    /**
     * Header row with a centered prompt and payMethodText pinned to the end edge and centered
     * vertically.
     */
    private void buildPayHeader(LinearLayout bottomPanel) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setBackground(ButtonDrawables.createPlainDrawable(activity));
        bottomPanel.addView(relativeLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.toPx(activity, 46)));

        TextView textView = new TextView(activity);
        textView.setText("请选择收款方式");
        textView.setTextColor(ColorPalette.colorTextDark);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, textViewParams);

        payMethodText = new TextView(activity);
        payMethodText.setId(0x700004);
        payMethodText.setText("￥ 现金");
        payMethodText.setTextColor(ColorPalette.colorWhite);
        payMethodText.setGravity(Gravity.CENTER);
        payMethodText.setBackground(ButtonDrawables.createOrangeButtonDrawable(activity));
        payMethodText.setTextSize(16);
        payMethodText.setPadding(
                DimensionUtils.toPx(activity, 10),
                DimensionUtils.toPx(activity, 5),
                DimensionUtils.toPx(activity, 15),
                DimensionUtils.toPx(activity, 5));
        RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        amountParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        amountParams.rightMargin = DimensionUtils.toPx(activity, 5);
        relativeLayout.addView(payMethodText, amountParams);
    }

    /**
     * A label above a card whose ￥ symbol takes all spare width (weight 1, gravity END), so it
     * sits right beside the amount; both views use bottom gravity so their bottoms line up.
     */
    private void buildAmountRow() {
        TextView textView = new TextView(activity);
        textView.setTextSize(20);
        textView.setTextColor(ColorPalette.colorTextGrey);
        textView.setText("交易金额:");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amountParams.setMargins(DimensionUtils.toPx(activity, 15),
                DimensionUtils.toPx(activity, 35), 0, 0);
        contentLayout.addView(textView, amountParams);

        LinearLayout amountLayout = new LinearLayout(activity);
        amountLayout.setGravity(Gravity.CENTER_VERTICAL);
        amountLayout.setOrientation(LinearLayout.HORIZONTAL);
        amountLayout.setBackground(ButtonDrawables.createCardDrawable(activity));
        LinearLayout.LayoutParams amountLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.toPx(activity, 55));
        amountLayoutParams.setMargins(
                DimensionUtils.toPx(activity, 15),
                DimensionUtils.toPx(activity, 23),
                DimensionUtils.toPx(activity, 15),
                0);
        contentLayout.addView(amountLayout, amountLayoutParams);

        textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.END);
        textView.setTextSize(25);
        textView.setTextColor(ColorPalette.colorOrange);
        textView.setText("￥");
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams symbolParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        symbolParams.gravity = Gravity.BOTTOM;
        symbolParams.weight = 1;
        amountLayout.addView(textView, symbolParams);

        amountText = new TextView(activity);
        amountText.setId(0x700002);
        amountText.setTextSize(35);
        amountText.setTextColor(ColorPalette.colorOrange);
        amountText.setText("0.00");
        amountText.setIncludeFontPadding(false);
        LinearLayout.LayoutParams amountTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amountTextParams.gravity = Gravity.BOTTOM;
        amountTextParams.setMarginEnd(DimensionUtils.toPx(activity, 5));
        amountLayout.addView(amountText, amountTextParams);
    }

    /**
     * Title bar with the logo at the start edge, decoded from embedded Base64 data and stretched
     * by FIT_XY into a fixed box, and the title centered.
     */
    private void buildTitleBar() {
        RelativeLayout titleBar = new RelativeLayout(activity);
        titleBar.setBackgroundColor(ColorPalette.colorPrimary);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.toPx(activity, 44));
        contentLayout.addView(titleBar, barParams);

        logoView = new ImageView(activity);
        logoView.setId(0x700007);
        logoView.setPadding(
                DimensionUtils.toPx(activity, 15),
                DimensionUtils.toPx(activity, 10),
                DimensionUtils.toPx(activity, 20),
                DimensionUtils.toPx(activity, 10));
        logoView.setScaleType(ImageView.ScaleType.FIT_XY);
        logoView.setImageBitmap(Base64Images.decodeBase64Bitmap(ButtonDrawables.logoBase64));
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                DimensionUtils.toPx(activity, 45),
                DimensionUtils.toPx(activity, 38));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        logoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleBar.addView(logoView, logoParams);

        TextView titleText = new TextView(activity);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(20);
        titleText.setTextColor(ColorPalette.colorWhite);
        titleText.setText("收银台");
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleBar.addView(titleText, titleParams);
    }

    /**
     * Colored strip at the top of the column, above the title bar and in the same color.
     */
    private void buildSpacer() {
        View spacer = new View(activity);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.toPx(activity, 26));
        spacer.setBackgroundColor(ColorPalette.colorPrimary);
        contentLayout.addView(spacer, spacerParams);
    }

    /**
     * Reads "amt" as cents from the order JSON. A missing key, bad JSON, non-integer text, zero, a
     * negative value or anything over 99999999999 all give 0. E.g. {"amt":"1500"} yields 1500,
     * shown as 15.00, whereas {"amt":15.5} fails parseLong and yields 0.
     */
    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
        if (TextUtils.isEmpty(orderJson)) {
            amount = 0L;
        } else {
            try {
                JSONObject json = new JSONObject(orderJson);
                String amountStr = json.getString("amt");
                amount = Long.parseLong(amountStr);
                if (amount <= 0L || amount > 99999999999L) {
                    amount = 0L;
                }
            } catch (Exception e) {
                amount = 0L;
            }
        }
        // Zero means the cashier types the amount, and tapping the overlay dismisses it. A valid
        // amount is loaded into inputText and the overlay is shown at once. The overlay is made
        // non-clickable so a tap cannot dismiss it.
        if (amount == 0L) {
            inputText = "";
            editable = true;
            overlayLayout.setClickable(true);
            overlayLayout.setFocusable(true);
        } else {
            inputText = "" + amount;
            editable = false;
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.setClickable(false);
            overlayLayout.setFocusable(false);
        }
        // Redraws the amount; for empty input this goes through clearAmount, which also disables
        // confirm.
        refreshAmount();
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Returns the stored order with "amt" set to amount as a JSON number; an empty or unparseable
     * order yields an object holding only "amt".
     */
    public String toJson() {
        JSONObject orderObject = null;
        if (TextUtils.isEmpty(orderJson)) {
            orderObject = new JSONObject();
        } else {
            try {
                orderObject = new JSONObject(orderJson);
            } catch (JSONException e) {
                orderObject = new JSONObject();
            }
        }
        try {
            orderObject.put("amt", amount);
        } catch (JSONException e) {

        }

        return orderObject.toString();
    }

    /**
     * Returns true only when it actually hid the overlay. It returns false when the amount is
     * fixed by the order or the overlay is already hidden, so callers can tell whether the action
     * was consumed.
     */
    public boolean dismissOverlay() {
        if (!editable) {
            return false;
        }
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
