/*
 * Checks OrgService against the platform that PlatformTest starts, creating fresh orgs in each
 * test and asserting on what the service returns or throws. The helpers build CreateOrgParam
 * values with unique codes, because all tests share one platform per JVM and must not see each
 * other's data. Refusals are expected to surface as IllegalRequestException, whether they come
 * from bad input, an unknown id, a bad token or bad credentials.
 */
package im.qingtui.qbee.open.platfrom.portal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.BatchCreateOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.CreateOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.EditOrgParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.GetOrgListParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.ListOrgInfoByOrgCodesParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.ListOrgLikeOrgNameParam;
import im.qingtui.qbee.open.platfrom.portal.model.param.org.OrgPathParam;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgBaseInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgInfo;
import im.qingtui.qbee.open.platfrom.portal.model.vo.org.OrgTree;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class OrgServiceTest extends PlatformTest {

    /**
     * Sets all three fields; a null parentId asks for a top-level org.
     */
    static CreateOrgParam orgParam(String name, String code, String parentId) {
        CreateOrgParam param = new CreateOrgParam();
        param.setName(name);
        param.setCode(code);
        param.setParentId(parentId);
        return param;
    }

    /**
     * Package-visible so that PositionServiceTest can make its org; a fresh code on each call
     * keeps codes from clashing.
     */
    static String createOrg(String name, String parentId) {
        return OrgService.createOrg(orgParam(name, unique("code"), parentId)).getData().getId();
    }

    private static List<String> names(List<? extends OrgBaseInfo> orgs) {
        return orgs.stream().map(OrgBaseInfo::getName).collect(Collectors.toList());
    }

    /**
     * Goes through BaseList.getData, so an absent list reads as empty and isEmpty can be asserted.
     */
    private static List<OrgInfo> byCodes(String... codes) {
        ListOrgInfoByOrgCodesParam param = new ListOrgInfoByOrgCodesParam();
        param.setCodes(Arrays.asList(codes));
        return BaseList.getData(OrgService.listOrgInfoByOrgCodes(param));
    }

    @Test
    public void batchCreateOrgCreatesThemAll() {
        // A fresh parent has no other children, so the list holds exactly the batch.
        String parent = createOrg("parent", null);
        BatchCreateOrgParam param = new BatchCreateOrgParam();
        param.setOrgList(Arrays.asList(orgParam("a", unique("a"), parent), orgParam("b", unique("b"), parent)));
        OrgService.batchCreateOrg(param);
        GetOrgListParam children = new GetOrgListParam();
        children.setParentId(parent);
        // The children are expected in the order the batch listed them.
        assertEquals(Arrays.asList("a", "b"), names(OrgService.getOrgList(children).getList()));
    }

    @Test
    public void deleteOrgRemovesIt() {
        String code = unique("gone");
        OrgService.deleteOrg(OrgService.createOrg(orgParam("gone", code, null)).getData().getId());
        assertTrue(byCodes(code).isEmpty());
        String parent = createOrg("parent", null);
        createOrg("child", parent);
        // An org that still has a child is expected to be refused.
        assertThrows(IllegalRequestException.class, () -> OrgService.deleteOrg(parent));
    }

    @Test
    public void editOrgUpdatesIt() {
        EditOrgParam param = new EditOrgParam();
        // Only id and name are set; code and parentId stay null.
        param.setId(createOrg("old", null));
        param.setName("new");
        OrgService.editOrg(param);
        assertEquals("new", OrgService.getOrgById(param.getId()).getData().getName());
        // The same param, now with an id that was never created, must be refused.
        param.setId(unique("no-org"));
        assertThrows(IllegalRequestException.class, () -> OrgService.editOrg(param));
    }

    @Test
    public void createOrgThenGetOrgByIdTellsLeafAndParent() {
        String root = createOrg("root", null);
        String child = createOrg("child", root);
        assertNotEquals(root, child);
        OrgInfo rootInfo = OrgService.getOrgById(root).getData();
        OrgInfo childInfo = OrgService.getOrgById(child).getData();
        assertEquals("root", rootInfo.getName());
        // root has a child, so it is not a leaf, while child has none.
        assertFalse(rootInfo.getLeaf());
        assertTrue(childInfo.getLeaf());
        assertEquals(root, childInfo.getParentId());
        // An empty name is refused, and so is an id that was never created.
        assertThrows(IllegalRequestException.class, () -> OrgService.createOrg(orgParam("", unique("code"), null)));
        assertThrows(IllegalRequestException.class, () -> OrgService.getOrgById(unique("no-org")));
    }

    @Test
    public void getOrgListAnswersDirectChildren() {
        String root = createOrg("root", null);
        String first = createOrg("first", root);
        createOrg("second", root);
        // The grandchild sits under first, so it must not appear among root's direct children, but
        // it does make first a non-leaf.
        createOrg("grandchild", first);
        GetOrgListParam param = new GetOrgListParam();
        param.setParentId(root);
        List<OrgInfo> children = OrgService.getOrgList(param).getList();
        assertEquals(Arrays.asList("first", "second"), names(children));
        assertFalse(children.get(0).getLeaf());
        // The overload with an explicit token sends a token the platform never issued, and the
        // call must be refused.
        assertThrows(IllegalRequestException.class, () -> OrgService.getOrgList(param, "never-handed-out"));
    }

    @Test
    public void getOrgTreeNestsEveryOrgUnderItsRoot() {
        // The unique name, together with the filter on id, picks this test's root out of the roots
        // made by other tests.
        String root = createOrg(unique("root"), null);
        String child = createOrg("child", root);
        createOrg("grandchild", child);
        createOrg("sibling", root);
        OrgTree tree = OrgService.getOrgTree().getList().stream()
                .filter(org -> org.getId().equals(root)).findFirst().get();
        // child and sibling are expected in creation order, and each level holds only its own
        // children.
        assertEquals(Arrays.asList("child", "sibling"), names(tree.getChildren()));
        assertEquals(Arrays.asList("grandchild"), names(tree.getChildren().get(0).getChildren()));
        assertThrows(IllegalRequestException.class, () -> OrgService.getOrgTree("never-handed-out"));
    }

    @Test
    public void getOrgListByOrgPathAnswersTheOrgsAlongThePath() {
        String rootName = unique("root");
        String root = createOrg(rootName, null);
        String middle = createOrg("middle", root);
        createOrg("other", root);
        String leaf = createOrg("leaf", middle);
        OrgPathParam param = new OrgPathParam();
        // The path joins names from the root down, here root/middle/leaf, and the answer lists the
        // ids in that order.
        param.setPath(rootName + "/middle/leaf");
        List<OrgBaseInfo> path = OrgService.getOrgListByOrgPath(param).getList();
        assertEquals(Arrays.asList(root, middle, leaf), path.stream().map(OrgBaseInfo::getId).collect(Collectors.toList()));
        // leaf lies under middle, not under other, so this path names no org and is refused.
        param.setPath(rootName + "/other/leaf");
        assertThrows(IllegalRequestException.class, () -> OrgService.getOrgListByOrgPath(param));
    }

    @Test
    public void listOrgInfoByOrgCodesAnswersThoseOrgs() {
        String first = unique("first");
        String second = unique("second");
        OrgService.createOrg(orgParam("first", first, null));
        OrgService.createOrg(orgParam("second", second, null));
        // The unknown code is skipped rather than refused, which leaves just the two orgs.
        assertEquals(Arrays.asList("first", "second"), names(byCodes(first, second, unique("none"))));
    }

    @Test
    public void listOrgInfoLikeOrgNameMatchesPartOfTheName() {
        // A unique part keeps orgs from other tests out of the match.
        String part = unique("part");
        createOrg("A " + part, null);
        createOrg(part + " B", null);
        createOrg("other", null);
        ListOrgLikeOrgNameParam param = new ListOrgLikeOrgNameParam();
        param.setName(part);
        // The part matches at the end of one name and at the start of another; "other" does not
        // contain it.
        assertEquals(Arrays.asList("A " + part, part + " B"), names(OrgService.listOrgInfoLikeOrgName(param).getList()));
    }

    @Test
    public void refusalsThrowIllegalRequestException() {
        String code = unique("used");
        OrgService.createOrg(orgParam("used", code, null));
        String fresh = unique("fresh");
        BatchCreateOrgParam emptyName = new BatchCreateOrgParam();
        emptyName.setOrgList(Arrays.asList(orgParam("fresh", fresh, null), orgParam("", unique("x"), null)));
        // One bad entry fails the whole batch, and the valid entry before it must not be stored
        // either.
        assertThrows(IllegalRequestException.class, () -> OrgService.batchCreateOrg(emptyName));
        assertTrue("a refused batch stores nothing", byCodes(fresh).isEmpty());
        BatchCreateOrgParam codeInUse = new BatchCreateOrgParam();
        codeInUse.setOrgList(Arrays.asList(orgParam("again", code, null)));
        // Reusing an existing code is refused, here through the overload that takes a freshly
        // fetched token.
        assertThrows(IllegalRequestException.class, () -> OrgService.batchCreateOrg(codeInUse, TokenUtils.getToken()));

        ListOrgInfoByOrgCodesParam codes = new ListOrgInfoByOrgCodesParam();
        codes.setCodes(Arrays.asList(code));
        IllegalRequestException refused = assertThrows(IllegalRequestException.class,
                () -> OrgService.listOrgInfoByOrgCodes(codes, "never-handed-out"));
        // The exception keeps the platform's non-zero code.
        assertNotEquals(0, refused.getBaseResult().getCode());

        // A system property overrides config.properties, so the token request goes out with an
        // empty secret.
        System.setProperty("app.secret", "");
        try {
            assertThrows(IllegalRequestException.class, TokenUtils::getToken);
        } finally {
            // Cleared in finally so that later tests read the configured secret again.
            System.clearProperty("app.secret");
        }
    }
}
