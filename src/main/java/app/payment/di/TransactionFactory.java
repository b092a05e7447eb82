/*
 * Each get() builds a new GetEvteNorUseCase from one BranchRepository and one InvalidKeyFailure
 * mapper, both resolved on that call.
 */
package app.payment.di;

import app.data.repository3.BranchRepository;
import app.error.mapping.ErrorMapper;
import app.error.type.InvalidKeyFailure;

import javax.inject.Provider;

/**
 * Builds GetEvteNorUseCase from BranchRepository and an InvalidKeyFailure mapper.
 * ValidatorFactory takes identical inputs, so keep the two apart.
 */
public final class TransactionFactory implements Provider {
    public final Provider<BranchRepository> accountProvider;

    public final Provider<ErrorMapper<InvalidKeyFailure>> transactionProvider;

    public TransactionFactory(Provider<BranchRepository> accountProvider,
                              Provider<ErrorMapper<InvalidKeyFailure>> transactionProvider) {
        this.accountProvider = accountProvider;
        this.transactionProvider = transactionProvider;
    }

    @Override
    public Object get() {
        // The repository goes first and the mapper second. The constructed class is the only code
        // difference from ValidatorFactory, which builds GetCenterPrivacyUseCase from the same
        // fields.
        return new GetEvteNorUseCase(accountProvider.get(), transactionProvider.get());
    }
}
