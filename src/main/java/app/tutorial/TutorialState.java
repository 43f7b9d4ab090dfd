package app.tutorial;

import com.cyrorio.cyravia.ui.tutorial.TutorialAdvance;
import com.cyrorio.cyravia.ui.tutorial.TutorialId;
import com.cyrorio.cyravia.ui.tutorial.TutorialStep;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The running tutorial in memory: which one, its step, the page now shown (anchorKey) and the
 * condition flags the screens report. evaluate() moves past every step whose advance is met.
 */
public final class TutorialState {
    public Object tutorialId;

    public int stepIndex;

    public String anchorKey;

    public final Map<String, Boolean> flags = new LinkedHashMap<>();

    /**
     * An ON_PAGE step is passed once its next page is the shown page; an ON_CONDITION step once its
     * condition flag is true. Flags stay set until a tutorial is started again from Help.
     */
    public void evaluate() {
        TutorialId id = (TutorialId) tutorialId;
        if (id == null) {
            return;
        }
        List steps = id.steps;
        while (stepIndex < steps.size()) {
            TutorialStep step = (TutorialStep) steps.get(stepIndex);
            boolean passed = step.advance == TutorialAdvance.ON_PAGE
                    ? step.nextPage != null && step.nextPage.equals(anchorKey)
                    : step.conditionKey != null && Boolean.TRUE.equals(flags.get(step.conditionKey));
            if (!passed) {
                return;
            }
            stepIndex++;
        }
    }
}
