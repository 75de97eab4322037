/*
 * Declares the views and the view model slot of a binding for a layout with buttons, panels,
 * lists, seek bars and text views. The constructor stores each view it is given and passes the
 * root and an observable count up to ViewDataBinding. A subclass supplies setViewModel, the only
 * abstract member.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.VintageEditorViewModel;

public abstract class PercentLayoutBinding extends ViewDataBinding {

    /**
     * Views handed in by the subclass; this class attaches no listeners and reads none of them.
     */
    public final AppCompatImageView prevButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView repeatButton;
    public final AppCompatImageView shuffleButton;

    public final FrameLayout percentFrame;
    public final LinearLayout percentPanel;
    public final FrameLayout extraFrame;
    public final LinearLayout extraPanel;
    public final RecyclerView listA;
    public final RecyclerView listB;
    public final SeekBar seekBarA;
    public final SeekBar seekBarB;
    public final SeekBar seekBarC;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;

    /**
     * Stays null until a subclass assigns it, since this class never writes it.
     */
    public VintageEditorViewModel viewModel;

    /**
     * Each argument goes unchanged into its final field, so every view must be found before
     * construction; nothing here checks for null.
     */
    public PercentLayoutBinding(
            Object component,
            View root,
            AppCompatImageView prevButton,
            AppCompatImageView nextButton,
            AppCompatImageView playButton,
            AppCompatImageView stopButton,
            AppCompatImageView repeatButton,
            AppCompatImageView shuffleButton,
            FrameLayout percentFrame,
            LinearLayout percentPanel,
            FrameLayout extraFrame,
            LinearLayout extraPanel,
            RecyclerView listA,
            RecyclerView listB,
            SeekBar seekBarA,
            SeekBar seekBarB,
            SeekBar seekBarC,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView valueText,
            AppCompatTextView labelText,
            AppCompatTextView hintText
    ) {
        // 13 is the number of local observable slots ViewDataBinding reserves, so a subclass may
        // register observables under ids 0 to 12.
        super(component, root, 13);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.percentFrame = percentFrame;
        this.percentPanel = percentPanel;
        this.extraFrame = extraFrame;
        this.extraPanel = extraPanel;
        this.listA = listA;
        this.listB = listB;
        this.seekBarA = seekBarA;
        this.seekBarB = seekBarB;
        this.seekBarC = seekBarC;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    /**
     * A subclass decides how the view model is stored and which views it updates.
     */
    public abstract void setViewModel(VintageEditorViewModel vm);
}
