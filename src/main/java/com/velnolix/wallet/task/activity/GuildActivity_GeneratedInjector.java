/*
 * Declares the single method through which a GuildActivity receives injection.
 */
package com.velnolix.wallet.task.activity;

public interface GuildActivity_GeneratedInjector {
  void injectGuildActivity(GuildActivity uncheckedGuildActivity);
}
