/*
 * Builds a small provider graph in its constructor from an application holder and a heartbeat
 * module. A service provider made from the holder feeds a derived data provider and an id-4
 * ConfigFactory. Eight more ConfigFactory instances, with ids 0 to 3 and 5 to 8, are each built on
 * that id-4 factory.
 */
package app.di.core;

import app.di.ApplicationHolder;
import app.di.ConfigFactory;
import app.di.ProviderFactory;

import app.heartbeat.AppModule;

import caching.CachedProviders;

import defaults.DefaultProviders;

import derived.DerivedProvider;

import provision.InstanceProvider;

public final class ProviderHolder {
    public InstanceProvider configProvider;
    public InstanceProvider dataProvider;
    public InstanceProvider serviceProvider;
    public ConfigFactory configFactory8;
    public ConfigFactory configFactory5;
    public ConfigFactory configFactory6;
    public ConfigFactory configFactory7;
    public ConfigFactory configFactory2;
    public ConfigFactory configFactory3;
    public ConfigFactory configFactory1;
    public ConfigFactory configFactory0;

    public ProviderHolder(ApplicationHolder appModule, AppModule serviceModule) {
        // This must be assigned first, because dataProvider and the id-4 factory read this field
        // below.
        this.serviceProvider = CachedProviders.of(new ProviderFactory(appModule, 0));
        this.configProvider = CachedProviders.of(DefaultProviders.SHARED);
        InstanceProvider serviceProvider2 = this.serviceProvider;
        this.dataProvider = CachedProviders.of(new DerivedProvider(serviceProvider2, 0));
        InstanceProvider serviceProvider3 = this.serviceProvider;
        // Every factory below is built on top of the factory with id 4.
        ConfigFactory serviceProvider4 = new ConfigFactory(serviceModule, serviceProvider3, 4);
        // The id-4 factory has no field of its own and stays reachable only through these eight.
        // Unlike the three InstanceProvider fields, none of these is passed through
        // CachedProviders.of.
        this.configFactory8 = new ConfigFactory(serviceModule, serviceProvider4, 8);
        this.configFactory5 = new ConfigFactory(serviceModule, serviceProvider4, 5);
        this.configFactory6 = new ConfigFactory(serviceModule, serviceProvider4, 6);
        this.configFactory7 = new ConfigFactory(serviceModule, serviceProvider4, 7);
        this.configFactory2 = new ConfigFactory(serviceModule, serviceProvider4, 2);
        this.configFactory3 = new ConfigFactory(serviceModule, serviceProvider4, 3);
        this.configFactory1 = new ConfigFactory(serviceModule, serviceProvider4, 1);
        this.configFactory0 = new ConfigFactory(serviceModule, serviceProvider4, 0);
    }
}
