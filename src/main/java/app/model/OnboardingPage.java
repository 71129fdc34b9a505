/*
 * Holds the drawable resource id shown on one onboarding page.
 */
package app.model;

public class OnboardingPage {
    public int imageResId;

}
