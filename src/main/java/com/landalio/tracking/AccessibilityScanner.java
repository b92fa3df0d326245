/*
 * Lists third-party accessibility services through the platform AccessibilityManager and
 * PackageManager, and reports them in one SensorSummary. buildReport runs three passes in order:
 * package names from the enabled-service list, package names of installed services that either
 * scoring method rates high, and installed-service packages that declare or request a given
 * permission. Each pass queries the platform lists again and drops system and updated-system
 * packages in filterNonSystemServices. Both managers are fetched once in the constructor, and the
 * collectors add nothing when either is null. The static counters are shared by every instance and
 * rewritten by checks spread through the methods.
 */
package com.landalio.tracking;

import com.tortazo.threatmetrix.rl.auth.StringDecoder;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import yh.OtpFocusChangeListener;
import com.landalio.tracking.SensorSummary;
import lombok.SneakyThrows;

@SuppressLint("ObsoleteSdkInt")
public class AccessibilityScanner {
	// State counters used by the consistency checks below.
	public static int stateA = 0;
	/**
	 * With stateB 16 and stateC 1, (1 + 16) * 16 = 272, which is even, so the checks that take it
	 * modulo divisor 2 and compare with zero leave the counters unchanged.
	 */
	public static int divisor = AccessibilityScanner.getTwo();
	public static int stateB = 16;
	public static int stateC = AccessibilityScanner.getOne();
	private final AccessibilityManager accessibilityManager;
	private final PackageManager packageManager;

	/**
	 * SneakyThrows lets the checked reflection exceptions, and the cause rethrown below, escape
	 * without a throws clause.
	 */
	@SneakyThrows
	public AccessibilityScanner(
			@NonNull final Context context
	) {
		this.accessibilityManager = (AccessibilityManager) context.getSystemService(
				StringDecoder.decodeString(
						"", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef91), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c29),
						(char) (SplitMixRandom.nextInt() ^ 0x5a0aef7b)
				)
		);

		// Class.forName and getMethod take decoded names, and getMethod finds only public methods,
		// inherited ones included, with no parameters.
		Method getPackageManager = Class.forName(
				StringDecoder.decodeString(
						"", (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e20), (char) (XorShiftRandom2.nextInt() ^ 0x8f820c29),
						(char) (XorShiftRandom2.nextInt() ^ 0x8f820c6f)
				)
		).getMethod(
				StringDecoder.decodeIndexed(
						"", (char) (SplitMixRandom.nextInt() ^ 0x5a0aef14), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7e)
				)
		);

		Object[] params = new Object[0];
		Object packageManager1;
		try {
			packageManager1 = getPackageManager.invoke(context, params);
		} catch (InvocationTargetException invokeTargetError) {
			// Rethrows the exception raised inside the invoked method rather than the reflection
			// wrapper.
			throw invokeTargetError.getCause();
		}
		// The cast requires the reflected method to return a PackageManager, or a
		// ClassCastException is thrown here.
		this.packageManager = (PackageManager) packageManager1;
	}

	private void collectInstalledServices(List<AccessibilityServiceInfo> services) {
		AccessibilityManager manager = this.accessibilityManager;
		if (manager != null && this.packageManager != null) {
			List<AccessibilityServiceInfo> installedServices = manager.getInstalledAccessibilityServiceList();
			filterNonSystemServices(installedServices, services);
		}

	}

	/**
	 * Adds weights for seven traits, for a maximum of 3+1+2+1+1+2+1 = 11. A service with
	 * capability bit 32 (3), no event types (2) and null packageNames (2) scores 7 and is flagged.
	 */
	private boolean isSuspiciousFeedback(AccessibilityServiceInfo info) {
		int riskScore = 0;
		if ((info.getCapabilities() & 32) != 0) {
			riskScore += 3;
		}

		if (info.feedbackType == 16) {
			int currentState = AccessibilityScanner.stateB;
			// An odd stateB with an even stateC makes the product odd; the values this class
			// assigns (stateB 16, 13, 94, 25 or 35; stateC 1, 27, 13 or 43) give an even product.
			if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != 0) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateA = 92;
			}
			++riskScore;
		}

		if (info.eventTypes == 0) {
			riskScore += 2;
		}

		if (info.getSettingsActivityName() == null) {
			++riskScore;
		}

		if (info.notificationTimeout == 0L) {
			++riskScore;
		}

		if (info.packageNames == null) {
			riskScore += 2;
		}

		PackageManager manager = this.packageManager;
		if (manager != null && info.loadSummary(manager) == null) {
			++riskScore;
		}

		// The score must be at least 7 to count.
		return riskScore > 6;
	}

	private String getServicePackageName(AccessibilityServiceInfo info) {
		String id = info.getId();
		char separatorFirst = (char) (XorShiftRandom.nextInt() ^ 0x8e3f3ea5);
		int separatorKey = KeyProviderA.nextKey();
		int seed = AccessibilityScanner.getThirteen() + AccessibilityScanner.stateC;
		// Initially 13 * (13 + 1) = 182, so the remainder is 0 and stateC stays 1. After stateC
		// becomes 27, 13 * 40 = 520, again remainder 0.
		if (AccessibilityScanner.getThirteen() * seed % divisor != AccessibilityScanner.zeroValue()) {
			AccessibilityScanner.stateC = 27;
		}
		// String.split treats the decoded separator as a regular expression. When it does not
		// occur, parts[0] is the whole id.
		String[] parts = id.split(
				StringDecoder.decodeIndexed(
						"", separatorFirst, (char) (separatorKey ^ 0x8f820c6a)
				)
		);
		return parts[0];
	}

	/**
	 * A package is added once, even when several permissions match, because the target is a Set.
	 */
	private void addIfUsesPermission(PackageInfo info, Set<String> packages) {
		PermissionInfo[] declaredPermissions = info.permissions;
		if (declaredPermissions != null) {
			int currentState = AccessibilityScanner.stateB;
			if ((AccessibilityScanner.stateC + currentState) * currentState % AccessibilityScanner.getTwo() != 0) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateA = AccessibilityScanner.getThirteen();
			}

			for (PermissionInfo permission : declaredPermissions) {
				// Matches against the package's own declared permissions. The requested
				// permissions below are compared with a separately decoded name.
				if (permission.name.equals(
						StringDecoder.decodeString(
								"", (char) (KeyProviderA.nextKey() ^ 0xd43d06ad), (char) (XorShiftRandom.nextInt() ^ 0x8e3f3e26),
								(char) (XorShiftRandom2.nextInt() ^ 0x8f820c68)
						)
				)) {
					packages.add(info.packageName);
				}
			}
		}

		String[] usedPermissions = info.requestedPermissions;
		if (usedPermissions != null) {
			for (String permission : usedPermissions) {
				if (permission.equals(StringDecoder.decodeString("", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefb1), (char) (KeyProviderA.nextKey() ^ 0xd43d06e0), (char) (SplitMixRandom.nextInt() ^ 0x5a0aef7a)))) {
					packages.add(info.packageName);
				}
			}
		}

	}

	private void collectEnabledServices(List<AccessibilityServiceInfo> services) {
		AccessibilityManager manager = this.accessibilityManager;
		if (manager != null && this.packageManager != null) {
			// Unlike collectInstalledServices, this reads only enabled services, filtered by the
			// mask 26 passed to the platform.
			List<AccessibilityServiceInfo> enabledServices = manager.getEnabledAccessibilityServiceList(26);
			int currentState = AccessibilityScanner.stateB;
			if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != 0) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateC = AccessibilityScanner.getThirteen();
			}
			filterNonSystemServices(enabledServices, services);
		}

	}

	// Keeps the services whose package is neither a system app nor an updated system app.
	private void filterNonSystemServices(List<AccessibilityServiceInfo> enabledServices, List<AccessibilityServiceInfo> output) {
		for (AccessibilityServiceInfo info : enabledServices) {
			PackageInfo pkgInfo = null;

			try {
				// A package that cannot be found leaves pkgInfo null and is skipped at the next
				// check.
				pkgInfo = this.packageManager.getPackageInfo(this.getServicePackageName(info), 0);
			} catch (PackageManager.NameNotFoundException notFound) {
				// The package is skipped below.
			}
			if (pkgInfo == null) {
				continue;
			}
			ApplicationInfo applicationInfo = pkgInfo.applicationInfo;
			int currentState = AccessibilityScanner.stateB;
			if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != AccessibilityScanner.zeroValue()) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateC = 43;
			}
			// Per the comment above, 129 covers both the system bit (1) and the updated-system bit
			// (128). A zero result means neither is set.
			if ((applicationInfo.flags & 129) == 0) {
				output.add(info);
			}
		}
	}

	/**
	 * Draws from the installed-service list, not the enabled one, so every non-system installed
	 * service contributes its package name, duplicates included.
	 */
	private List<String> getEnabledPackageNames() {
		List<AccessibilityServiceInfo> enabledServices = new ArrayList<>();
		this.collectInstalledServices(enabledServices);
		List<String> packageNames = new ArrayList<>();

		for (AccessibilityServiceInfo info : enabledServices) {
			int currentState = AccessibilityScanner.stateB;
			// While stateA is 0 the remainder equals it. Once another method sets stateA to a
			// nonzero value such as 92, the remainder 0 differs, so stateB becomes 13 and stateA
			// 94.
			if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != AccessibilityScanner.stateA) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateA = 94;
			}
			packageNames.add(this.getServicePackageName(info));
		}

		return packageNames;
	}

	/**
	 * Maximum score is 1+1+3+1+2+1 = 9. For example, a matching event-type bit (3), flag bit 16
	 * (2) and null packageNames (1) give 6, which passes the threshold.
	 */
	private boolean isSuspiciousCapabilities(AccessibilityServiceInfo info) {
		int suspicionScore = 0;
		if ((info.getCapabilities() & 1) != 0) {
			++suspicionScore;
		}

		if (info.packageNames == null) {
			++suspicionScore;
		}

		if ((info.eventTypes & 2088) != 0) {
			int currentState = AccessibilityScanner.stateB;
			if ((AccessibilityScanner.getOne() + currentState) * AccessibilityScanner.stateB % divisor != AccessibilityScanner.stateA) {
				AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
				AccessibilityScanner.stateA = 85;
			}
			suspicionScore += 3;
		}

		int feedbackType = info.feedbackType;
		if (feedbackType == 16 || feedbackType == 0) {
			++suspicionScore;
		}

		if ((info.flags & 16) != 0) {
			suspicionScore += 2;
		}

		PackageManager manager = this.packageManager;
		if (manager != null && info.loadSummary(manager) == null) {
			++suspicionScore;
		}

		// Needs at least 6, one point fewer than the other method.
		return suspicionScore > 5;
	}

	public static int zeroValue() {
		return 0;
	}

	public static int getTwo() {
		return 2;
	}

	public static int getThirteen() {
		return 13;
	}

	public static int getOne() {
		return 1;
	}

	/**
	 * Built from the enabled-service list. A package with several enabled services yields one
	 * entry because the result is a Set.
	 */
	public Set<String> getInstalledServiceIds() {
		List<AccessibilityServiceInfo> serviceInfos = new ArrayList<>();
		this.collectEnabledServices(serviceInfos);
		Set<String> serviceIds = new HashSet<>();

		for (AccessibilityServiceInfo info : serviceInfos) {
			serviceIds.add(this.getServicePackageName(info));
			// Always throws; the handler updates the state counter.
			try {
				while (true) {
					int[] invalidArray = new int[-1];
				}
			} catch (Exception invalidSize) {
				AccessibilityScanner.stateB = 94;
			}
		}

		return serviceIds;
	}

	public Set<String> getSuspiciousServiceIds() {
		Set<String> suspiciousServiceIds = new HashSet<>();
		List<AccessibilityServiceInfo> serviceInfos = new ArrayList<>();
		this.collectInstalledServices(serviceInfos);

		for (AccessibilityServiceInfo info : serviceInfos) {
			// Because of short-circuiting, isSuspiciousCapabilities runs only when
			// isSuspiciousFeedback returns false.
			boolean isSuspicious = isSuspiciousFeedback(info) || isSuspiciousCapabilities(info);

			if (isSuspicious) {
				int seed = AccessibilityScanner.getThirteen() + AccessibilityScanner.stateC;
				if (AccessibilityScanner.getThirteen() * seed % divisor != AccessibilityScanner.stateA) {
					AccessibilityScanner.stateB = 25;
					AccessibilityScanner.stateA = 73;
				}

				suspiciousServiceIds.add(this.getServicePackageName(info));
			}
		}

		return suspiciousServiceIds;
	}

	/**
	 * The report holds a decoded header followed by three lists in fixed order: enabled-service
	 * packages, suspicious-service packages, then permission-matching packages, each tagged with
	 * its own decoded name.
	 */
	public SensorSummary buildReport() {
		SensorSummary report = new SensorSummary().put(
				StringDecoder.decodeString(
						"", (char) (XorShiftRandom2.nextInt() ^ 0x8f820c32), (char) (XorShiftRandom2.nextInt() ^ 0x8f820cd2),
						(char) (KeyProviderA.nextKey() ^ 0xd43d06cc)
				)
		);
		OtpFocusChangeListener installedServices = new OtpFocusChangeListener();
		String installedName = StringDecoder.decodeIndexed(
				"", (char) (KeyProviderA.nextKey() ^ 0xd43d062d), (char) (KeyProviderA.nextKey() ^ 0xd43d06cd)
		);
		installedServices.putAll(this.getInstalledServiceIds(), installedName);
		SensorSummary builder = report.put(installedServices);
		OtpFocusChangeListener suspiciousServices = new OtpFocusChangeListener();
		char suspiciousFirst = (char) (XorShiftRandom2.nextInt() ^ 0x8f820c51);
		char suspiciousSecond = (char) (SplitMixRandom.nextInt() ^ 0x5a0aef50);
		int suspiciousKey = KeyProviderA.nextKey();
		int currentState = AccessibilityScanner.stateB;
		// With the starting values, 272 % 2 = 0 equals stateA 0, so nothing changes unless stateA
		// was set elsewhere first.
		if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != AccessibilityScanner.stateA) {
			AccessibilityScanner.stateB = AccessibilityScanner.getThirteen();
			AccessibilityScanner.stateA = AccessibilityScanner.getThirteen();
		}
		String suspiciousName = StringDecoder.decodeString("", suspiciousFirst, suspiciousSecond, (char) (0xd43d06cd ^ suspiciousKey));

		suspiciousServices.putAll(this.getSuspiciousServiceIds(), suspiciousName);
		builder = builder.put(suspiciousServices);
		OtpFocusChangeListener permissionPackages = new OtpFocusChangeListener();
		String permissionName =
				StringDecoder.decodeIndexed(
						"", (char) (SplitMixRandom.nextInt() ^ 0x5a0aefd1),
						(char) (KeyProviderA.nextKey() ^ 0xd43d06cb)
				);
		// Calls getPackagesRequestingPermissions, which queries the platform lists again rather
		// than reusing the earlier results.
		permissionPackages.putAll(this.getPackagesRequestingPermissions(), permissionName);
		return builder.put(permissionPackages);
	}

	/**
	 * Starts from the installed-service package names, skips packages that cannot be found or when
	 * the PackageManager is null, and checks only the system bit here. The list was already
	 * filtered by filterNonSystemServices, which drops updated-system packages as well.
	 */
	public Set<String> getPackagesRequestingPermissions() {
		Set<String> packagesWithPermission = new HashSet<>();

		for (String packageName : this.getEnabledPackageNames()) {
			PackageInfo pkgInfo = null;
			try {
				PackageManager manager = this.packageManager;
				if (manager != null) {
					pkgInfo = manager.getPackageInfo(packageName, 4096);
				}
			} catch (PackageManager.NameNotFoundException notFound) {
				int currentState = AccessibilityScanner.stateB;
				if ((AccessibilityScanner.stateC + currentState) * currentState % divisor != AccessibilityScanner.stateA) {
					AccessibilityScanner.stateB = 35;
					AccessibilityScanner.stateA = 83;
				}
			}
			if (pkgInfo != null && (pkgInfo.applicationInfo.flags & 1) == 0) {
				this.addIfUsesPermission(pkgInfo, packagesWithPermission);
			}
		}

		return packagesWithPermission;
	}

}
