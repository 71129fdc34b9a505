/*
 * Mutable holder for one quiz question and its three option texts. The empty constructor leaves
 * every field null. QuizTest finds the right button by comparing each option's label to
 * correctAnswer.
 */
package com.priretia.fopws.Questions;

/**
 * One quiz question with its three options; correctAnswer holds the text of the right option.
 */
public class TriviaQuestion {
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String correctAnswer;

    public TriviaQuestion() {
    }

    public TriviaQuestion(String question, String optionA, String optionB, String optionC, String correctAnswer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.correctAnswer = correctAnswer;
    }
}
