/*
 * Checks that package-side handles read and write hidden state of PackageInfo, installer session
 * parameters, the APK parser, JobInfo and StorageStats, and that user and match flag constants
 * resolve. Values written through a field handle are confirmed through public getters, and values
 * set through public setters are read back through field handles, so both directions are covered.
 * The parser test needs the packaged resource archive under target to exist before the tests run.
 */
package app.pm.reflect;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.usage.StorageStats;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageParser;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.ipc.job.JobInfoHolder;
import app.ipc.usage.StorageStatsHolder;

/** Package metadata, APK parsing, jobs and storage stats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageReflectTest {

    @Test
    public void packageMetadataIsReadAndWritten() {
        PackageInfo info = new PackageInfo();
        info.versionCode = 5;
        // versionCodeMajor is the high 32 bits of the long version: (1 << 32) + 5 = 4294967296 + 5
        // = 4294967301.
        PackageInfoFields.versionCodeMajor.set(info, 1);
        assertEquals(4294967301L, info.getLongVersionCode());
        assertEquals(Integer.valueOf(1), UserInfoFields.FLAG_PRIMARY.get());
        assertEquals(Integer.valueOf(0x400000), PackageManagerMethods.MATCH_ANY_USER.get());

        // Public setters fill the session params, then each field handle must read back the same
        // value: the originating Uri, 10 bytes and the label.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        Uri origin = Uri.parse("https://o/a.apk");
        params.setOriginatingUri(origin);
        params.setAppLabel("Label");
        params.setSize(10L);
        assertEquals(origin, PackageInstallerFields.InstallParamsFields.originatingUri.get(params));
        assertEquals(10L, PackageInstallerFields.SessionParamsFields.sizeBytes.get(params));
        assertEquals("Label", PackageInstallerFields.SessionParamsValues.appLabel.get(params));
        // The SessionInfo constructor handle must build an instance with no arguments.
        assertNotNull(PackageInstallerFields.SessionInfoFields.sessionInfoConstructor.create());
    }

    @Test
    public void apkIsParsed() {
        Object parser = PackageParserMethods.createParser("unused");
        assertTrue(PackageParserMethods.targetClass.isInstance(parser));
        // A missing file gives null rather than an exception, so callers test the result before
        // casting it.
        assertNull(PackageParserMethods.parseFile(parser, new File("/nope")));
        // the app's own resource APK, written by the build's aapt step
        File apk = new File("target/resources.ap_");
        // Parsing the real archive gives a PackageParser.Package whose packageName comes from its
        // manifest and whose baseCodePath is the absolute path of the file passed in.
        Object pkg = PackageParserMethods.parseFile(parser, apk);
        assertEquals("com.gg.gamebox", ((PackageParser.Package) pkg).packageName);
        assertEquals(apk.getAbsolutePath(), PackageParserMethods.PackageParserPackage.baseCodePath.get(pkg));
    }

    @Test
    public void jobAndStorageStatsFieldsAreFilled() {
        JobInfo job = new JobInfo.Builder(7, new ComponentName("p", "p.S")).build();
        // The field handle reads the id the builder was given, 7.
        assertEquals(Integer.valueOf(7), JobInfoHolder.jobIdField.get(job));
        // This constant handle resolves to null on this platform level.
        assertNull(JobInfoHolder.prioritySyncExpedited.get());
        // StorageStats is built through a non-public constructor; codeBytes is what getAppBytes
        // reports, so writing 10 reads back as 10.
        StorageStats stats = (StorageStats) StorageStatsHolder.storageStatsConstructor.create();
        StorageStatsHolder.codeBytesField.set(stats, 10L);
        assertEquals(10L, stats.getAppBytes());
    }
}
