/*
 * Holds the suspended state of LoginViewModel.hasSavedSession. l stores the resumed result, sets
 * the top bit of label to mark that the call is resuming, and re-enters hasSavedSession with this
 * object.
 */
package login;

public final class LoginContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final LoginViewModel viewModel;

    public LoginContinuation(LoginViewModel loginViewModel, q5.c_2 completion) {
        super(completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.hasSavedSession(this.viewModel, this);
    }
}
