/*
 * Each get() returns a new GetCenterPrivacyUseCase built from the BranchRepository and the
 * InvalidKeyFailure mapper that the two providers hand back on that call.
 */
package app.payment.di;

import app.data.repository3.BranchRepository;
import app.error.mapping.ErrorMapper;
import app.error.type.InvalidKeyFailure;

import javax.inject.Provider;

/**
 * Builds GetCenterPrivacyUseCase from BranchRepository and an InvalidKeyFailure mapper.
 * TransactionFactory takes the same inputs for GetEvteNorUseCase.
 */
public final class ValidatorFactory implements Provider {
    public final Provider<BranchRepository> accountProvider;

    public final Provider<ErrorMapper<InvalidKeyFailure>> transactionProvider;

    public ValidatorFactory(Provider<BranchRepository> accountProvider,
                            Provider<ErrorMapper<InvalidKeyFailure>> transactionProvider) {
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
    }

    @Override
    public Object get() {
        // The repository goes first and the mapper second. The result comes back as Object because
        // the class implements raw Provider, so callers cast it.
        return new GetCenterPrivacyUseCase(accountProvider.get(), transactionProvider.get());
    }
}
