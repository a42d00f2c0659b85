/*
 * Builds one question item per booking question of the product in ViatorContext, filled with any
 * stored answer, plus a special requirements item. All items are registered with the
 * FormController. Its empty callback collects an answer from every question item in product order,
 * stores the answers and the special requirements text in the context, and opens
 * CreditCardActivity. The floating button only focuses the first incomplete item.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.BookingQuestion;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SimpleFormItem;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.FormController;
import hu.belmevo.tickets.viator.view.ViatorQuestionItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The product's booking questions, the required ones marked, and the special requirements; earlier
 * answers are shown again. Going on stores the answers in the booking context.
 */
public class ViatorQuestionnaireActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApi viator;

    @Inject
    FormController formController;

    /**
     * Kept in the same order as the product's booking questions, so the stored answer list follows
     * that order too.
     */
    private final List<ViatorQuestionItem> questionItems = new ArrayList<>();
    private SimpleFormItem specialRequirementsItem;

    public ViatorQuestionnaireActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_questionnaire);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.booking_questions);

        ViewGroup questionsView = (ViewGroup) findViewById(R.id.questions);
        // getProduct and its question list must be non-null here. With no questions, only the
        // special requirements item is added to the form.
        for (BookingQuestion question : viatorContext.getProduct().getBookingQuestions()) {
            ViatorQuestionItem item = new ViatorQuestionItem(this);
            item.setQuestion(question);
            // findAnswer returns null when no earlier answer matches, so the item is set to null
            // text in that case.
            item.setText(findAnswer(question.getQuestionId()));
            questionsView.addView(item);
            formController.addItem(item);
            questionItems.add(item);
        }

        specialRequirementsItem = (SimpleFormItem) findViewById(R.id.special_requirements);
        // Unlike the question items, this one is never marked required here.
        specialRequirementsItem.setLabel(R.string.special_requirements);
        specialRequirementsItem.setText(viatorContext.getSpecialRequirements());
        formController.addItem(specialRequirementsItem);

        formController.setEmptyCallback(new Runnable() {
            @Override
            public void run() {
                // The answer list is rebuilt from every item each time, replacing earlier answers
                // entirely.
                List<BookingQuestionAnswer> answers = new ArrayList<>();
                for (ViatorQuestionItem item : questionItems) {
                    answers.add(item.getAnswer());
                }
                viatorContext.setBookingQuestionAnswers(answers);
                // Stored without trimming, unlike the booker fields on the traveller screen.
                viatorContext.setSpecialRequirements(specialRequirementsItem.getText());
                startActivity(new Intent(ViatorQuestionnaireActivity.this, CreditCardActivity.class));
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formController.focusFirstIncomplete();
            }
        });
    }

    /**
     * Linear search; the first answer with a matching id wins. With stored answers for questions 3
     * and 7, questionId 7 returns the second one, and 9 returns null. The stored list must be
     * non-null.
     */
    private String findAnswer(int questionId) {
        for (BookingQuestionAnswer answer : viatorContext.getBookingQuestionAnswers()) {
            if (answer.getQuestionId() == questionId) {
                return answer.getAnswer();
            }
        }
        return null;
    }
}
