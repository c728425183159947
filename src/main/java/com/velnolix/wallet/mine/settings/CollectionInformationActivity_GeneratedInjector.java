/*
 * Declares a single void method that receives a CollectionInformationActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface CollectionInformationActivity_GeneratedInjector {
  void injectCollectionInformationActivity(CollectionInformationActivity collectionInformationActivity);
}
