/*
 * Form row that shows one booking question and collects a single-line text answer to it.
 * setQuestion fills the title, hint, help text and required marker. validate and editor actions
 * are handed to the inner SimpleFormItem, so FormController can validate the row and move focus
 * through it. getAnswer pairs the typed text with the question's id.
 */
package hu.belmevo.tickets.viator.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalix.viatorsdk.model.BookingQuestion;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.FormField;
import hu.belmevo.creditcard.view.SimpleFormItem;

public class ViatorQuestionItem extends LinearLayout implements FormField {

    private TextView titleView;
    private TextView subTitleView;
    private SimpleFormItem editText;
    private View requiredView;

    private BookingQuestion question;

    public ViatorQuestionItem(Context context) {
        super(context);
        initViews();
    }

    public ViatorQuestionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViatorQuestionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public ViatorQuestionItem(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Each constructor calls this, so every row has its label hidden, single-line input and a
     * tinted background, and the layout must provide all four ids.
     */
    private void initViews() {
        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viator_question_item, this);
        titleView = (TextView) findViewById(R.id.question_title);
        editText = (SimpleFormItem) findViewById(R.id.question_edit_text);
        subTitleView = (TextView) findViewById(R.id.question_sub_title);
        requiredView = findViewById(R.id.question_required);

        editText.setLabelVisible(false);
        editText.setSingleLine(true);

        // ViewCompat applies the background tint on API levels whose views lack their own tint
        // setter.
        ViewCompat.setBackgroundTintList(editText, getResources().getColorStateList(
                R.color.edit_text_color_state_list));

    }

    @Override
    public boolean validate() {
        return editText.validate();
    }

    public void setQuestion(BookingQuestion question) {
        this.question = question;
        // isRequired drives both the visible marker and the inner field's required flag, so the
        // two always agree.
        requiredView.setVisibility(question.isRequired() ? View.VISIBLE : View.GONE);
        titleView.setText(question.getTitle());
        // The question's subtitle becomes the input hint, while its message fills the subtitle
        // view.
        editText.setHint(question.getSubTitle());
        editText.setRequired(question.isRequired());
        subTitleView.setText(question.getMessage());

    }

    /**
     * Needs setQuestion first, because the answer takes the question's id; a null text is sent as
     * an empty string.
     */
    public BookingQuestionAnswer getAnswer() {
        String value = editText.getText();
        BookingQuestionAnswer answer = new BookingQuestionAnswer();
        answer.setQuestionId(question.getQuestionId());
        answer.setAnswer((value == null) ? "" : value.toString());
        return answer;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }
}
