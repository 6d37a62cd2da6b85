/*
 * Builds one shared attribute map when the class loads, by running a ModuleLambdas(5) step over a
 * fresh AttributeMap, and offers configureAuth to set up a plugin builder. configureAuth marks the
 * builder enabled and then stores entries under fixed keys: an AuthLambdas holding the Json
 * argument, the PluginFlags singleton under two keys, two ModuleLambdas, an AuthLambdas holding
 * the AuthManager, and the caller's string inside a ClientConfigurer wrapped in a ValueHolder.
 */
package app.auth2;

import holders.ValueHolder;

import client.ClientKeys;
import client.PluginKey;
import client.PluginKeys;
import client.Defaults;

import config.ConfigKeys;

import app.di2.ModuleLambdas;

import attributes.AttributeMap;

import plugins.PluginBuilder;
import plugins.PluginFlags;

import hooks.HookPoints;

import auth2.AuthManager;

import kotlinx.serialization.json.Json;

import handles.Handle;

import registry.PluginRegistry;

import setup.AuthLambdas;

public abstract class AuthInstaller {
    public static final AttributeMap attributes;

    static {
        ModuleLambdas moduleLambdas = new ModuleLambdas(5);
        AttributeMap attributeMap = new AttributeMap(false);
        // The map is filled before it is assigned to the static field, so code reading attributes
        // sees it only after this step has run.
        moduleLambdas.invoke(attributeMap);
        attributes = attributeMap;
    }

    public static final void configureAuth(PluginBuilder pluginBuilder, Json tokenStore, AuthManager authManager, String value) {
        pluginBuilder.enabled = true;
        pluginBuilder.put(HookPoints.plugin, new AuthLambdas(1, tokenStore));
        PluginKey pluginKey = PluginKeys.plugin;
        PluginFlags pluginFlags = PluginFlags.INSTANCE;
        pluginBuilder.put(pluginKey, pluginFlags);
        pluginBuilder.put(ClientKeys.plugin, new ModuleLambdas(8));
        pluginBuilder.put(io.ktor.client.plugins.auth.h_2.b, new AuthLambdas(2, authManager));
        // The caller's value goes to the client configurer, which is stored under handle in a
        // ValueHolder.
        ClientConfigurer clientConfigurer = new ClientConfigurer(value, 0);
        Handle handle = Defaults.handle;
        pluginBuilder.put(handle, new ValueHolder(4, clientConfigurer));
        pluginBuilder.put(ConfigKeys.plugin, new ModuleLambdas(9));
        pluginBuilder.put(PluginRegistry.plugin, pluginFlags);
    }
}
