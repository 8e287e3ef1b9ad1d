package com.zalrovik.notes;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.zalrovik.notes.Database.DbRepo;
import com.zalrovik.notes.Utils.ActionReceiver;
import com.zalrovik.notes.Utils.ActionReceiver_GeneratedInjector;
import com.zalrovik.notes.Utils.ActionReceiver_MembersInjector;
import com.zalrovik.notes.Utils.BootCompletedReceiver;
import com.zalrovik.notes.Utils.BootCompletedReceiver_GeneratedInjector;
import com.zalrovik.notes.Utils.BootCompletedReceiver_MembersInjector;
import com.zalrovik.notes.Utils.Globalclass;
import com.zalrovik.notes.Utils.GoogleDriveHelper;
import com.zalrovik.notes.Utils.Settings;
import com.zalrovik.notes.Utils.WorkSchedulerHelper;
import com.zalrovik.notes.Utils.di.AppModule_ProvideDbRepoFactory;
import com.zalrovik.notes.Utils.di.AppModule_ProvideGlobalclassFactory;
import com.zalrovik.notes.Utils.di.AppModule_ProvideGoogleDriveHelperFactory;
import com.zalrovik.notes.Utils.di.AppModule_ProvideSettingsFactory;
import com.zalrovik.notes.Utils.di.AppModule_ProvideWorkSchedulerHelperFactory;
import com.zalrovik.notes.accent.AccentCustomizeDialog;
import com.zalrovik.notes.accent.AccentCustomizeDialog_GeneratedInjector;
import com.zalrovik.notes.accent.AccentCustomizeDialog_MembersInjector;
import com.zalrovik.notes.background.BackupWork_AssistedFactory;
import com.zalrovik.notes.background.BackupWork_AssistedFactory_Impl;
import com.zalrovik.notes.background.BackupWork_Factory;
import com.zalrovik.notes.background.RefreshNotification_AssistedFactory;
import com.zalrovik.notes.background.RefreshNotification_AssistedFactory_Impl;
import com.zalrovik.notes.background.RefreshNotification_Factory;
import com.zalrovik.notes.ui.Activities.BaseActivity;
import com.zalrovik.notes.ui.Activities.BaseActivity_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.BaseActivity_MembersInjector;
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity;
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.CreateEditChecklistActivity_MembersInjector;
import com.zalrovik.notes.ui.Activities.ExportBackupReset;
import com.zalrovik.notes.ui.Activities.ExportBackupReset_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.Home;
import com.zalrovik.notes.ui.Activities.Home_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.Home_MembersInjector;
import com.zalrovik.notes.ui.Activities.MySettingsActivity;
import com.zalrovik.notes.ui.Activities.MySettingsActivity_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.NewNote;
import com.zalrovik.notes.ui.Activities.NewNote_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.NewNote_MembersInjector;
import com.zalrovik.notes.ui.Activities.Search;
import com.zalrovik.notes.ui.Activities.Search_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.Search_MembersInjector;
import com.zalrovik.notes.ui.Activities.UpdateNote;
import com.zalrovik.notes.ui.Activities.UpdateNote_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.UpdateNote_MembersInjector;
import com.zalrovik.notes.ui.Activities.startup.BackupRestore;
import com.zalrovik.notes.ui.Activities.startup.BackupRestore_GeneratedInjector;
import com.zalrovik.notes.ui.Activities.startup.BackupRestore_MembersInjector;
import com.zalrovik.notes.ui.bottomsheet.CreateNew;
import com.zalrovik.notes.ui.bottomsheet.CreateNew_GeneratedInjector;
import com.zalrovik.notes.ui.bottomsheet.CreateNew_MembersInjector;
import com.zalrovik.notes.ui.bottomsheet.ThemeChooser;
import com.zalrovik.notes.ui.bottomsheet.ThemeChooser_GeneratedInjector;
import com.zalrovik.notes.ui.bottomsheet.ThemeChooser_MembersInjector;
import com.zalrovik.notes.ui.fragments.ActionButtonFragment;
import com.zalrovik.notes.ui.fragments.ActionButtonFragment_GeneratedInjector;
import com.zalrovik.notes.ui.fragments.ActionButtonFragment_MembersInjector;
import com.zalrovik.notes.ui.fragments.SettingsFragment;
import com.zalrovik.notes.ui.fragments.SettingsFragment_GeneratedInjector;
import com.zalrovik.notes.ui.fragments.SettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * The application's one component, created by Hilt_Application. The AppModule objects are
 * singletons of this component, so every injected class shares one Settings, one DbRepo, ...
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Application_HiltComponents implements Application_GeneratedInjector,
    BaseActivity_GeneratedInjector, Home_GeneratedInjector, NewNote_GeneratedInjector,
    UpdateNote_GeneratedInjector, Search_GeneratedInjector, MySettingsActivity_GeneratedInjector,
    ExportBackupReset_GeneratedInjector, CreateEditChecklistActivity_GeneratedInjector,
    BackupRestore_GeneratedInjector, CreateNew_GeneratedInjector, ThemeChooser_GeneratedInjector,
    ActionButtonFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
    AccentCustomizeDialog_GeneratedInjector, ActionReceiver_GeneratedInjector,
    BootCompletedReceiver_GeneratedInjector {
  // Each AppModule provider is wrapped in DoubleCheck. Its object is created on the first get(),
  // and that same instance is returned on every later get().
  private final Provider<Settings> provideSettingsProvider;

  private final Provider<DbRepo> provideDbRepoProvider;

  private final Provider<Globalclass> provideGlobalclassProvider;

  private final Provider<GoogleDriveHelper> provideGoogleDriveHelperProvider;

  private final Provider<WorkSchedulerHelper> provideWorkSchedulerHelperProvider;

  private final Provider<BackupWork_AssistedFactory> backupWork_AssistedFactoryProvider;

  private final Provider<RefreshNotification_AssistedFactory> refreshNotification_AssistedFactoryProvider;

  // Providers are built in dependency order. Settings comes first because DbRepo, Globalclass,
  // GoogleDriveHelper and WorkSchedulerHelper all take provideSettingsProvider. A final field
  // can't be read before it is assigned, so a line moved above a provider it reads won't compile.
  Application_HiltComponents(Context applicationContext) {
    // The module factories take Providers, so the Context is wrapped in one. InstanceFactory
    // returns this same applicationContext on every get().
    Provider<Context> applicationContextProvider = InstanceFactory.create(applicationContext);
    this.provideSettingsProvider = DoubleCheck.provider(AppModule_ProvideSettingsFactory.create(applicationContextProvider));
    this.provideDbRepoProvider = DoubleCheck.provider(AppModule_ProvideDbRepoFactory.create(applicationContextProvider, provideSettingsProvider));
    this.provideGlobalclassProvider = DoubleCheck.provider(AppModule_ProvideGlobalclassFactory.create(applicationContextProvider, provideSettingsProvider));
    this.provideGoogleDriveHelperProvider = DoubleCheck.provider(AppModule_ProvideGoogleDriveHelperFactory.create(applicationContextProvider, provideSettingsProvider));
    this.provideWorkSchedulerHelperProvider = DoubleCheck.provider(AppModule_ProvideWorkSchedulerHelperFactory.create(applicationContextProvider, provideSettingsProvider));
    // The assisted factories are not wrapped in DoubleCheck. They are handed the DoubleCheck
    // providers, so the workers still receive the component's single GoogleDriveHelper, DbRepo and
    // Globalclass.
    this.backupWork_AssistedFactoryProvider = BackupWork_AssistedFactory_Impl.create(BackupWork_Factory.create(provideGoogleDriveHelperProvider, provideDbRepoProvider));
    this.refreshNotification_AssistedFactoryProvider = RefreshNotification_AssistedFactory_Impl.create(RefreshNotification_Factory.create(provideDbRepoProvider, provideGlobalclassProvider));
  }

  /**
   * The workers' assisted factories under the keys of BackupWork_HiltModule and
   * RefreshNotification_HiltModule: each worker's class name, which HiltWorkerFactory looks up.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // The raw Provider casts are needed because Java generics are invariant: a Provider of
    // BackupWork_AssistedFactory is not a Provider of WorkerAssistedFactory<? extends
    // ListenableWorker>. Each key must equal the worker's fully qualified class name. If a worker
    // class is renamed or moved and its key is not, the worker is not found here.
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("com.zalrovik.notes.background.BackupWork", (Provider) backupWork_AssistedFactoryProvider).put("com.zalrovik.notes.background.RefreshNotification", (Provider) refreshNotification_AssistedFactoryProvider).build();
  }

  // Builds a new map and a new HiltWorkerFactory on each call. injectApplication calls it once per
  // injection.
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  @Override
  public void injectApplication(Application application) {
    Application_MembersInjector.injectWorkerFactory(application, hiltWorkerFactory());
  }

  /**
   * Activities with no injected fields of their own (FirstPage, MySettingsActivity, ...) only get
   * BaseActivity's.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    // Both values come from DoubleCheck providers, so every activity shares one Settings and one
    // GoogleDriveHelper.
    BaseActivity_MembersInjector.injectSettings(baseActivity, provideSettingsProvider.get());
    BaseActivity_MembersInjector.injectDriveHelper(baseActivity, provideGoogleDriveHelperProvider.get());
  }

  @Override
  public void injectMySettingsActivity(MySettingsActivity mySettingsActivity) {
    injectBaseActivity(mySettingsActivity);
  }

  @Override
  public void injectExportBackupReset(ExportBackupReset exportBackupReset) {
    injectBaseActivity(exportBackupReset);
  }

  @Override
  public void injectHome(Home home) {
    // Base fields are set first, then the subclass's own. A new injected field on a subclass needs
    // its own line here, after injectBaseActivity.
    injectBaseActivity(home);
    Home_MembersInjector.injectWorkSchedulerHelper(home, provideWorkSchedulerHelperProvider.get());
    Home_MembersInjector.injectDbRepo(home, provideDbRepoProvider.get());
  }

  @Override
  public void injectNewNote(NewNote newNote) {
    injectBaseActivity(newNote);
    NewNote_MembersInjector.injectDbRepo(newNote, provideDbRepoProvider.get());
  }

  @Override
  public void injectUpdateNote(UpdateNote updateNote) {
    injectBaseActivity(updateNote);
    UpdateNote_MembersInjector.injectDbRepo(updateNote, provideDbRepoProvider.get());
  }

  @Override
  public void injectSearch(Search search) {
    injectBaseActivity(search);
    Search_MembersInjector.injectDbRepo(search, provideDbRepoProvider.get());
  }

  @Override
  public void injectCreateEditChecklistActivity(
      CreateEditChecklistActivity createEditChecklistActivity) {
    injectBaseActivity(createEditChecklistActivity);
    CreateEditChecklistActivity_MembersInjector.injectDbRepo(createEditChecklistActivity, provideDbRepoProvider.get());
  }

  @Override
  public void injectBackupRestore(BackupRestore backupRestore) {
    injectBaseActivity(backupRestore);
    // Like Home, BackupRestore gets the shared WorkSchedulerHelper and DbRepo on top of
    // BaseActivity's fields.
    BackupRestore_MembersInjector.injectWorkSchedulerHelper(backupRestore, provideWorkSchedulerHelperProvider.get());
    BackupRestore_MembersInjector.injectDbRepo(backupRestore, provideDbRepoProvider.get());
  }

  @Override
  public void injectCreateNew(CreateNew createNew) {
    // No injectBaseActivity call here, so only Settings is set on these bottom sheets, fragments
    // and the dialog.
    CreateNew_MembersInjector.injectSettings(createNew, provideSettingsProvider.get());
  }

  @Override
  public void injectThemeChooser(ThemeChooser themeChooser) {
    ThemeChooser_MembersInjector.injectSettings(themeChooser, provideSettingsProvider.get());
  }

  @Override
  public void injectActionButtonFragment(ActionButtonFragment actionButtonFragment) {
    ActionButtonFragment_MembersInjector.injectSettings(actionButtonFragment, provideSettingsProvider.get());
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    SettingsFragment_MembersInjector.injectSettings(settingsFragment, provideSettingsProvider.get());
  }

  @Override
  public void injectAccentCustomizeDialog(AccentCustomizeDialog accentCustomizeDialog) {
    AccentCustomizeDialog_MembersInjector.injectSettings(accentCustomizeDialog, provideSettingsProvider.get());
  }

  @Override
  public void injectActionReceiver(ActionReceiver actionReceiver) {
    // The receivers get only their one singleton. Their fields stay null until the Hilt_ base runs
    // inject in onReceive.
    ActionReceiver_MembersInjector.injectDbRepo(actionReceiver, provideDbRepoProvider.get());
  }

  @Override
  public void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver) {
    BootCompletedReceiver_MembersInjector.injectGlobalclass(bootCompletedReceiver, provideGlobalclassProvider.get());
  }
}
