package activities;

/** Injector of ChangePositionActivity: the activity component implements it, the activity's injection casts to it. */
public interface ChangePositionActivityInjector {
}
