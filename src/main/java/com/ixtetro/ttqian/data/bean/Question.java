/*
 * One questionnaire entry: an id, the question text and its answer choices, all set and read as
 * they are, with no checks.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;
import java.util.List;

/**
 * One question of the money-making tips questionnaire, with its answers to choose from.
 */
public class Question implements IJsonable {

    int id;
    String question;
    /**
     * The list is stored as handed over, not copied; it is null until it is set.
     */
    List<String> answers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
