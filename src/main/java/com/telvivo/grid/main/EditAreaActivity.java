/*
 * Holds every style value of the edited text in fields filled from the launch extras. Each control
 * changes one field and then calls applyTextStyle, which redraws the preview from all fields
 * together, so the preview does not depend on the order of changes. showPanel switches between the
 * soft keyboard and one option panel at a time. The typeface is not carried in extras: it is read
 * from the static Utils.tempTypeFace at launch and written back there on save.
 */
package com.telvivo.grid.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.adapters.ColorsAdapter;
import com.telvivo.grid.adapters.FontSpinnerHorizontalAdapter;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityEditAreaBinding;
import com.telvivo.grid.pojos.ColorItem;
import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one text of the editor: its words, font family and style, colour, alignment, line height
 * and letter spacing. FrameEditActivity starts it for result with the text's values as extras;
 * save returns them the same way (the typeface through Utils.tempTypeFace), cancel returns
 * nothing.
 */
public class EditAreaActivity extends BaseActivity {

    ActivityEditAreaBinding binding;

    /**
     * Handed back unchanged in the result so the caller knows which of its texts was edited.
     */
    private int textIndex = 0;
    /**
     * Family and style joined by a space, e.g. "Serif Bold"; initFonts matches list entries
     * against this string.
     */
    private String fontName = "";
    private int fontIndex = 0;
    private int fontTypeIndex = 0;
    /**
     * 0 start, 1 centre, 2 end, as applyTextStyle reads it.
     */
    private int gravity = 0;
    private int color = 0;
    /**
     * Both spacing values run from -10 to 10; see initSeekBars for the bar mapping.
     */
    private int lineHeight = 0;
    private int charSpace = 0;
    private Typeface typeface = null;

    private List<FontItem> fontItemList = new ArrayList<>();
    private FontSpinnerHorizontalAdapter fontAdapter;
    private ColorsAdapter colorsAdapter;

    private void applyTextStyle() {
        binding.editTextText.setTypeface(typeface);
        binding.editTextText.setTextColor(color);
        // Same meaning as TextArtView: 0 start, 1 centre, 2 end.
        switch (gravity) {
            // Any gravity outside 0 to 2 matches no case, so the view keeps its previous alignment
            // and icon.
            case 0:
                binding.editTextText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                binding.imageViewTextAlign.setImageResource(R.drawable.ic_align_left);
                break;
            case 1:
                binding.editTextText.setGravity(Gravity.CENTER);
                binding.imageViewTextAlign.setImageResource(R.drawable.ic_align_center);
                break;
            case 2:
                binding.editTextText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                binding.imageViewTextAlign.setImageResource(R.drawable.ic_align_right);
                break;
        }
        // Same scales as TextArtView: letter spacing value/20 em; line multiplier from its table,
        // 1 + value/10, except that -2 gives 1.0 and -3 to -10 give 0.8 to 0.1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For example charSpace 10 gives 0.5 em and -10 gives -0.5 em; below Lollipop the
            // letter spacing is left unchanged.
            binding.editTextText.setLetterSpacing((float) charSpace / 20);
        }
        // Worked values: lineHeight 5 gives 1.5, 0 gives 1.0, -1 gives 0.9, and -3 becomes -2 here
        // and gives 0.8.
        binding.editTextText.setLineSpacing(0f, lineHeight == -2 ? 1f : 1f + (float) (lineHeight < -2 ? lineHeight + 1 : lineHeight) / 10);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editTextText.getWindowToken(), 0);
    }

    private void initColors() {
        // The index of the current colour in the palette is found so it starts marked; with no
        // match it stays 0, and with duplicates the last match wins.
        int[] colors = getResources().getIntArray(R.array.colors);
        final List<ColorItem> colorList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < colors.length; i++) {
            colorList.add(new ColorItem(colors[i], false));
            if (colors[i] == color) {
                index = i;
            }
        }
        binding.recyclerViewColors.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        colorsAdapter = new ColorsAdapter(activity, colorList);
        binding.recyclerViewColors.setAdapter(colorsAdapter);
        // Marks and scrolls to the current colour so it is visible when the panel opens.
        colorsAdapter.setSelectedPosition(index);
        binding.recyclerViewColors.scrollToPosition(index);
        colorsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the colour field changes; the other style values are kept.
                color = colorList.get(position).getColorCode();
                applyTextStyle();
            }
        });
    }

    /**
     * Marks the family and style whose "name type" equals the text's font, over MyApplication's
     * font list, then lists the families with their styles.
     */
    private void initFonts() {
        fontItemList = MyApplication.getMyApplication().getFontItemList();
        int selected = 0;
        // The first pass clears every family and style flag, so only matches from the second pass
        // stay marked.
        for (int i = 0; i < fontItemList.size(); i++) {
            fontItemList.get(i).setSelected(false);
            for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                fontItemList.get(i).getTypes().get(j).setTypeface(false);
            }
        }
        for (int i = 0; i < fontItemList.size(); i++) {
            for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                // Trimming drops the space when a style has an empty type: "Serif" plus "" gives
                // "Serif", and with "Bold" gives "Serif Bold".
                String name = (fontItemList.get(i).getFont() + " " + fontItemList.get(i).getTypes().get(j).getType()).trim();
                if (name.equals(fontName)) {
                    fontItemList.get(i).setSelected(true);
                    fontItemList.get(i).getTypes().get(j).setTypeface(true);
                    selected = i;
                    // The break leaves only the inner loop, so every family is still checked;
                    // selected ends at the last matching family, or 0 with no match.
                    break;
                }
            }
        }
        binding.recyclerViewFontsKeyboard.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        fontAdapter = new FontSpinnerHorizontalAdapter(activity, fontItemList);
        binding.recyclerViewFontsKeyboard.setAdapter(fontAdapter);
        binding.recyclerViewFontsKeyboard.scrollToPosition(selected);
        fontAdapter.setItemClickListener(new FontSpinnerHorizontalAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int family, int type) {
                FontItem.TypesBean typesBean = fontItemList.get(family).getTypes().get(type);
                fontIndex = family;
                fontTypeIndex = type;
                // Built the same way as in the matching loop, so reopening the editor finds this
                // style again.
                fontName = (fontItemList.get(family).getFont() + " " + typesBean.getType()).trim();
                typeface = typesBean.getTypeface();
                applyTextStyle();
            }
        });
    }

    /**
     * Progress is value plus 10: charSpace -3 shows as progress 7, and progress 7 reads back as
     * -3.
     */
    private void initSeekBars() {
        // Both bars run from 0 to 20 for values from -10 to 10, as in the editor.
        binding.charBar.setMax(20);
        // setProgress can fire the listener, but not with fromUser set, so setting the start
        // values never overwrites the fields.
        binding.charBar.setProgress(charSpace + 10);
        binding.textViewCharValue.setText(String.valueOf(charSpace));
        binding.charBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the value; programmatic progress changes are
                // ignored.
                if (fromUser) {
                    charSpace = progress - 10;
                    binding.textViewCharValue.setText(String.valueOf(charSpace));
                    applyTextStyle();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.lineBar.setMax(20);
        // Same mapping as charBar: lineHeight 4 shows as progress 14.
        binding.lineBar.setProgress(lineHeight + 10);
        binding.textViewLineValue.setText(String.valueOf(lineHeight));
        binding.lineBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Each step redraws the preview through applyTextStyle's line-multiplier rule.
                    lineHeight = progress - 10;
                    binding.textViewLineValue.setText(String.valueOf(lineHeight));
                    applyTextStyle();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initViews() {
        // The extras are required; a missing int key reads as 0 and a missing string as "".
        Bundle extras = getIntent().getExtras();
        textIndex = extras.getInt("textIndex");
        fontName = extras.getString("fontName", "");
        fontIndex = extras.getInt("fontIndex");
        fontTypeIndex = extras.getInt("fontTypeIndex");
        gravity = extras.getInt("gravity");
        color = extras.getInt("color");
        lineHeight = extras.getInt("lineHeight");
        charSpace = extras.getInt("charSpace");
        // Whatever typeface the caller left in the static field becomes the starting typeface.
        typeface = Utils.tempTypeFace;

        String text = extras.getString("text", "");
        binding.editTextText.setText(text);
        // Puts the cursor after the existing text so typing appends.
        binding.editTextText.setSelection(text.length());
        // Applied before the lists are built so the preview shows the incoming style at once.
        applyTextStyle();

        initFonts();
        initColors();
        initSeekBars();
        // Starts on the keyboard with every option panel hidden.
        showPanel(null);

        binding.layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through onBackPressed so it also returns RESULT_CANCELED.
                onBackPressed();
            }
        });
        View.OnClickListener saveClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveText();
            }
        };
        binding.layoutSave.setOnClickListener(saveClick);
        // Both save controls do the same thing.
        binding.imageViewSave.setOnClickListener(saveClick);
        binding.imageViewKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(null);
            }
        });
        binding.imageViewTextFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.layoutFonts);
            }
        });
        binding.imageViewTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.layoutColors);
            }
        });
        binding.imageViewTextLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.layoutContainer);
            }
        });
        View.OnClickListener closePanelClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(null);
            }
        };
        binding.layoutCloseFont.setOnClickListener(closePanelClick);
        binding.layoutCloseColor.setOnClickListener(closePanelClick);
        binding.layoutTextAlign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // left -> centre -> right -> left
                gravity = (gravity + 1) % 3;
                applyTextStyle();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, which is when the
        // result is delivered.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_edit_area);
        // The keyboard opens with the screen, and the layout is resized to the space left above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
    }

    private void saveText() {
        // Hidden before finishing so the keyboard does not stay over the previous screen.
        hideKeyboard();
        // A Typeface cannot be put in Intent extras, so it goes back through the same static field
        // initViews reads.
        Utils.tempTypeFace = typeface;
        Intent intent = new Intent();
        // These keys mirror the ones read in initViews, with "text" taken from the field's current
        // contents.
        intent.putExtra("textIndex", textIndex);
        intent.putExtra("text", binding.editTextText.getText().toString());
        intent.putExtra("fontName", fontName);
        intent.putExtra("fontIndex", fontIndex);
        intent.putExtra("fontTypeIndex", fontTypeIndex);
        intent.putExtra("gravity", gravity);
        intent.putExtra("color", color);
        intent.putExtra("lineHeight", lineHeight);
        intent.putExtra("charSpace", charSpace);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Shows one option panel (fonts, colours or spacing) in place of the keyboard; null brings
     * the keyboard back.
     */
    private void showPanel(View panel) {
        // A panel is visible only when it is the one passed, so at most one shows and null hides
        // all three.
        binding.layoutFonts.setVisibility(panel == binding.layoutFonts ? View.VISIBLE : View.GONE);
        binding.layoutColors.setVisibility(panel == binding.layoutColors ? View.VISIBLE : View.GONE);
        binding.layoutContainer.setVisibility(panel == binding.layoutContainer ? View.VISIBLE : View.GONE);
        if (panel == null) {
            // The edit text must hold focus for showSoftInput to open the keyboard for it.
            binding.editTextText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.editTextText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideKeyboard();
        }
    }
}
